package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evrivo.glamera.data.model.api.OverallProviderReviews;

/**
 * Base for the review summary, with one progress bar per star rating from five down to one.
 */
public abstract class ReviewsSummaryBaseBinding extends ViewDataBinding {
    public final RoundCornerProgressBar fiveStarBar;
    public final RoundCornerProgressBar fourStarBar;
    public final RoundCornerProgressBar threeStarBar;
    public final RoundCornerProgressBar twoStarBar;
    public final RoundCornerProgressBar oneStarBar;

    protected OverallProviderReviews reviews;

    /**
     * The bars must be passed from five down to one. The parameter order is how each field gets
     * its bar.
     */
    protected ReviewsSummaryBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                        RoundCornerProgressBar fiveStarBar,
                                        RoundCornerProgressBar fourStarBar,
                                        RoundCornerProgressBar threeStarBar,
                                        RoundCornerProgressBar twoStarBar,
                                        RoundCornerProgressBar oneStarBar) {
        super(bindingComponent, view, localFieldCount);
        this.fiveStarBar = fiveStarBar;
        this.fourStarBar = fourStarBar;
        this.threeStarBar = threeStarBar;
        this.twoStarBar = twoStarBar;
        this.oneStarBar = oneStarBar;
    }

    public abstract void setReviews(OverallProviderReviews reviews);

}
