/*
 * Binds one blog-tag row. Each setter stores the tag, position or listener, sets a dirty bit and
 * asks for a rebind; executeBindings later copies the tag's image, name and selection colour into
 * the views. Dirty bits live in mDirtyFlags under the object's lock, and executeBindings reads and
 * clears them in one step, so setters that run meanwhile start a fresh batch. A click on the row
 * container goes through a PositionClickListener to onItemClick, which reads the current fields at
 * click time, so position and listener changes need no view update.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.BlogTag;

import app.widget.BlogTagClickListener;

public class BlogTagItemBindingImpl extends BlogTagItemBinding implements app.listener.PositionClickListener.ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback;

    public BlogTagItemBindingImpl(
            @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull final View root) {
        // mapBindings walks the root and fills a 3-slot array: index 0 is the LinearLayout root, 1
        // the image and 2 the name, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BlogTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0, (com.mikhaellopez.circularimageview.CircularImageView) bindings[1],
            (android.widget.TextView) bindings[2]);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new app.listener.PositionClickListener(this, 1);
        // invalidateAll sets only bit 0x8, replacing the all-ones start value, so the first
        // executeBindings binds the tag views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 routes to the tag, 11 to the position and 8 to the listener; any other id returns
        // false, so the caller knows the variable was not taken.
        if (7 == variableId) {
            setBlogTag((BlogTag) variable);
        }
        else if (11 == variableId) {
            setPosition((Integer) variable);
        }
        else if (8 == variableId) {
            setListener((BlogTagClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBlogTag(@Nullable final BlogTag BlogTag) {
        this.blogTag = BlogTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed;
        // requestRebind then schedules executeBindings instead of running it now.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(@Nullable final BlogTagClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPosition(@Nullable final Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.api.BlogTag blogTag = this.blogTag;
        int nameTextColor = 0;
        boolean blogTagIsSelected = false;
        java.lang.String blogTagGetImagePath = null;
        java.lang.String blogTagGetNa = null;

        // 0x9 is the tag bit 0x1 plus the invalidateAll bit 0x8. Example: after only setPosition,
        // dirtyFlags is 0x2, so 0x2 & 0x9 is 0 and no view is touched.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null tag, the path and name stay null and isSelected stays false, so the
                // name is drawn in darkGray.
                if (blogTag != null) {
                    // read BlogTag.getImagePath()
                    blogTagGetImagePath = blogTag.getImagePath();
                    // read BlogTag.isSelected()
                    blogTagIsSelected = blogTag.isSelected();
                    // read BlogTag.getNa()
                    blogTagGetNa = blogTag.getNa();
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if(blogTagIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // batch finished


                // read BlogTag.isSelected() ? @color/colorAccent : @color/darkGray
                nameTextColor = blogTagIsSelected ? getColorFromResource(name, R.color.colorAccent) : getColorFromResource(name, R.color.darkGray);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
                com.evrivo.glamera.utils.ImageUtils.loadImage(this.image, blogTagGetImagePath, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, blogTagGetNa);
            this.name.setTextColor(nameTextColor);
        }
        // The click listener is attached only on a full invalidation, since mCallback is final and
        // never changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(final int callbackId, final View view) {
        // localize variables for thread safety
        // blogTag
        com.evrivo.glamera.data.model.api.BlogTag blogTag = this.blogTag;
        // position
        java.lang.Integer position = this.position;
        // listener
        BlogTagClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectnull = false;



        // A null listener turns the click into a no-op; the tag and position passed on may
        // themselves be null if they were never set.
        listenerJavaLangObjectnull = (listener) != (null);
        if (listenerJavaLangObjectnull) {



            listener.onBlogTagClick(blogTag, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blogTag
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): blogTag not selected (@color/darkGray)
        flag 5 (0x20L): blogTag selected (@color/colorAccent)
    flag mapping end*/
}
