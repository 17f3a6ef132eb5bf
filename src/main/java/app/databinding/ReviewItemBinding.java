/*
 * Binds one review card to a ProviderReview. setReview stores the review, sets bit 1 and requests
 * a rebind. executeBindings then reads the client name, comment, formatted date and image URL and
 * writes them into three text views and the avatar, passing the loader view to
 * ImageUtils.loadImage. No fields are observed, so a change inside the same ProviderReview shows
 * only after setReview or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ProviderReview;
import com.evrivo.glamera.utils.ImageUtils;

public class ReviewItemBinding extends ProviderReviewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Views located by id into slots 5 to 7; the root card and the four bound views fill slots
        // 0 to 4.
        sparseIntArray.put(R.id.image_container, 5);
        sparseIntArray.put(R.id.loading, 6);
        viewsWithIds.put(R.id.simple_rating_bar, 7);
    }

    private final CardView cardView;
    /**
     * Bit 1: setReview ran; bit 2: invalidateAll ran.
     */
    private long dirtyFlags;

    public ReviewItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewsWithIds));
    }

    private ReviewItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing, which is why onFieldChange
        // always returns false. Slots: 0 card, 1 avatar, 2 to 4 the three text views.
        super(component, view, 0, (FrameLayout) bindings[5], (CircularImageView) bindings[1], (SpinKitView) bindings[6], (RatingBar) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.avatar.setTag(null);
        CardView cardView2 = (CardView) bindings[0];
        this.cardView = cardView2;
        cardView2.setTag(null);
        this.author.setTag(null);
        this.date.setTag(null);
        this.comment.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is handled; other ids return false.
        if (7 != variableId) {
            return false;
        }
        setReview((ProviderReview) variable);
        return true;
    }

    @Override
    public void setReview(ProviderReview review) {
        this.review = review;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        String imageUrlReview;
        String authorReview;
        String dateReview;
        String commentReview;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProviderReview review2 = this.review;
        long dirtyFlagsLocal2 = dirtyFlagsLocal & 3;
        // With no review set, all four values stay null, and the setters below receive null
        // instead of keeping an earlier review's values.
        if (dirtyFlagsLocal2 == 0 || review2 == null) {
            imageUrlReview = null;
            authorReview = null;
            dateReview = null;
            commentReview = null;
        } else {
            authorReview = review2.getClientName();
            commentReview = review2.getComment();
            dateReview = review2.getDateFormatted();
            imageUrlReview = review2.getClientImageUrl();
        }
        // Runs after setReview or invalidateAll. For example, invalidateAll sets 2, 2 & 3 = 2, and
        // all four views are rewritten from the current review.
        if (dirtyFlagsLocal2 != 0) {
            ImageUtils.loadImage(this.avatar, imageUrlReview, this.loader);
            TextViewBindingAdapter.setText(this.author, authorReview);
            TextViewBindingAdapter.setText(this.date, dateReview);
            TextViewBindingAdapter.setText(this.comment, commentReview);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses set, not OR, because bit 2 alone makes executeBindings rewrite every view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
