/*
 * Binds one blog list item. It shows a Blog's image, title, date and brief description, and turns
 * a tap on the content area into onBlogClick with the currently bound blog. setBlog and
 * setViewModel store their value, set a bit in mDirtyFlags, notify their property id and request a
 * rebind. executeBindings takes and clears the mask, then pushes only the parts that changed.
 * Clicks go through a single PositionClickListener and read both fields at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.OnBlogClickListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Blog;
import com.evrivo.glamera.utils.ImageUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BlogItemBinding2 extends BlogItemBinding implements app.listener.PositionClickListener.ItemClickListener {

    // Includes (null)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The loading view is found by id and put in slot 6, which the constructor passes to the
        // base class as the SpinKitView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 6);
    }

    private final CardView cardView;
    private final View.OnClickListener itemClickListener;
    private final LinearLayout contentLayout;
    private final RoundedImageView imageView;
    private final TextView titleView;
    private final TextView dateView;
    private final TextView descriptionView;
    /**
     * Bit 1 marks a new blog, bit 2 a new listener and bit 4 a full invalidation. The initial -1
     * keeps hasPendingBindings true until invalidateAll sets the mask to 4.
     */
    private long mDirtyFlags = -1L;

    public BlogItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0–5 come from tagged views and slot 6 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private BlogItemBinding2(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // There are no observed fields, so the count is 0 and onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (SpinKitView) bindings[6]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.imageView = (RoundedImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 sets the blog and id 8 the click listener. These ids match the ones passed to
        // notifyPropertyChanged in the setters.
        if (7 == variableId) {
            setBlog((Blog) variable);
        } else if (8 == variableId) {

            setViewModel((OnBlogClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBlog(Blog blog) {
        this.blog = blog;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setViewModel(OnBlogClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        // Both fields are read at tap time, so the listener receives whatever blog is bound then,
        // possibly null. With no listener, the tap is dropped.
        Blog viewModelBlog = blog;
        OnBlogClickListener viewModelViewModel = viewModel;


        boolean study = viewModelViewModel != null;
        if (study) {

            viewModelViewModel.onBlogClick(viewModelBlog);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the blog is null, and the nulls are then passed to the image loader
        // and text views.
        java.lang.String blogDateView = null;
        java.lang.String blogBriefDescriptionJavaLangObjectNullBlogBriefDescription = null;
        java.lang.String blogTitleView = null;
        java.lang.String blogImagePathJavaLangObjectNullBlogImagePath = null;
        Blog blog = this.blog;

        // Mask 5 is 1|4, so content is refreshed when the blog changes or on a full invalidation.
        // A new listener alone (bit 2) changes no view, because the click path reads the listener
        // at tap time.
        if ((dirtyFlags & 5L) != 0) {


            if (blog != null) {
                // read blog.title
                blogTitleView = blog.getTitle();
                // read blog.briefDescription
                blogBriefDescriptionJavaLangObjectNullBlogBriefDescription = blog.getBriefDescription();
                // read blog.imagePath
                blogImagePathJavaLangObjectNullBlogImagePath = blog.getImagePath();
                // read blog.formattedDate
                blogDateView = blog.getFormattedDate();
            }
        }
        if ((dirtyFlags & 4L) != 0) {


            // Attached only on a full invalidation. The same listener object serves every blog
            // bound afterward.
            this.contentLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 5L) != 0) {

            // The image loader receives the path together with the loading indicator from slot 6.
            ImageUtils.loadImage(this.imageView, blogImagePathJavaLangObjectNullBlogImagePath, this.loadingIndicator);
            TextViewBindingAdapter.setText(this.titleView, blogTitleView);
            TextViewBindingAdapter.setText(this.dateView, blogDateView);
            TextViewBindingAdapter.setText(this.descriptionView, blogBriefDescriptionJavaLangObjectNullBlogBriefDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4. Because the mask 5 includes bit 4, the next pass refreshes
            // both the listener and the blog content.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
