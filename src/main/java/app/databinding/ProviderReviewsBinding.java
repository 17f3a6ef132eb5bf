/*
 * Binds a reviews summary card. The average rank is cut to three characters for averageRankText,
 * and the reviewer count is wrapped in the R.string.based_on and R.string.reviews texts for
 * reviewsCountText. The five star progress bars are only located and handed to the base class;
 * nothing here sets their values. One variable, the OverallProviderReviews summary, drives both
 * texts through dirty bit 0x1, with 0x2 marking a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.OverallProviderReviews;

public class ProviderReviewsBinding extends ReviewsSummaryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // The progress bars carry ids only, so they get fixed slots 3 to 7 after the card and the
        // two texts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.stars_5_progress, 3);
        viewsWithIds.put(R.id.stars_4_progress, 4);
        viewsWithIds.put(R.id.stars_3_progress, 5);
        viewsWithIds.put(R.id.stars_2_progress, 6);
        viewsWithIds.put(R.id.stars_1_progress, 7);
    }

    private final CardView cardView;
    private final TextView averageRankText;
    private final TextView reviewsCountText;
    private long dirtyFlags = -1L;

    public ProviderReviewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ProviderReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order, stars_1 from slot 7 first through stars_5 from slot 3
        // last; reordering these changes which bar each base field holds.
        super(bindingComponent, root, 0
                , (RoundCornerProgressBar) bindings[7]
                , (RoundCornerProgressBar) bindings[6]
                , (RoundCornerProgressBar) bindings[5]
                , (RoundCornerProgressBar) bindings[4]
                , (RoundCornerProgressBar) bindings[3]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.averageRankText = (TextView) bindings[1];
        this.averageRankText.setTag(null);
        this.reviewsCountText = (TextView) bindings[2];
        this.reviewsCountText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is taken; other ids return false.
        if (7 == variableId) {
            setReviews((OverallProviderReviews) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReviews(OverallProviderReviews ReviewsSummary) {
        // Sets bit 0x1 so the next executeBindings rebuilds both texts.
        this.reviewsSummary = ReviewsSummary;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        float overallRank = 0.0f;
        int noUsers = 0;
        String ReviewsSummaryOverallRankString = null;
        String ReviewsSummaryOverallRankWorkaroundJavaLangStringSubstring30 = null;
        String reviewsCountTextAndroidStringBased_on = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field reviewsSummary
        OverallProviderReviews reviewsSummary = this.reviewsSummary;
        String reviewsCountTextAndroidStringReviews = null;
        String reviewsCountNoUsersAndroidStringBasedOn = null;

        // Mask 0x3 means summary or invalidation. With a null summary the rank stays 0.0 and the
        // count 0, so the card shows "0.0" and a count of 0.
        if ((dirtyFlags & 0x3L) != 0) {


            // The substring keeps the first three characters of the float's string form: 4.25
            // gives "4.25" then "4.2", and 4.0 gives "4.0". For 12 users the count text is the
            // based_on string, " (12) ", then the reviews string.
            if (reviewsSummary != null) {
                // read reviewsSummary.overallRank
                overallRank = reviewsSummary.getOverallRank();
                // read reviewsSummary.noUsers
                noUsers = reviewsSummary.getNoUsers();
            }


            // read String.valueOf(reviewsSummary.overallRank)
            ReviewsSummaryOverallRankString = String.valueOf(overallRank);


            // read reviewsCount.resources.getString(R.string.based_on) + " (" + String.valueOf(reviewsSummary.noUsers)
            reviewsCountTextAndroidStringBased_on = reviewsCountText.getResources().getString(R.string.based_on) + " (" + String.valueOf(noUsers);
            // read String.valueOf(reviewsSummary.overallRank).substring(0, 3)
            ReviewsSummaryOverallRankWorkaroundJavaLangStringSubstring30 = (ReviewsSummaryOverallRankString != null) ? ReviewsSummaryOverallRankString.substring(0, 3) : null;


            // read reviewsCount.resources.getString(R.string.based_on) + " (" + String.valueOf(reviewsSummary.noUsers) + ") "
            reviewsCountNoUsersAndroidStringBasedOn = reviewsCountTextAndroidStringBased_on + ") ";
            // read reviewsCount.resources.getString(R.string.based_on) + " (" + String.valueOf(reviewsSummary.noUsers) + ") " + reviewsCount.resources.getString(R.string.reviews)
            reviewsCountTextAndroidStringReviews = reviewsCountNoUsersAndroidStringBasedOn + reviewsCountText.getResources().getString(R.string.reviews);
        }

        // Same mask as the block above, so the texts are set only in a pass that also recomputed
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.averageRankText, ReviewsSummaryOverallRankWorkaroundJavaLangStringSubstring30);
            TextViewBindingAdapter.setText(this.reviewsCountText, reviewsCountTextAndroidStringReviews);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which lies in mask 0x3, so a full invalidation rebuilds both texts from
            // the current summary.
            this.dirtyFlags = 0x2L;
        }

        requestRebind();
    }
}
