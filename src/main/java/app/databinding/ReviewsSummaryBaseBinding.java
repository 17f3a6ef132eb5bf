/*
 * Declares the five rating progress bars of a reviews summary and the data slot that feeds them;
 * setOverallReviews forwards to the abstract setReviews that a subclass implements. Besides the
 * star-named fields, the constructor gives the same five bar objects two more sets of names, so
 * callers may use any of the three names for a bar.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evrivo.glamera.data.model.api.OverallProviderReviews;

public abstract class ReviewsSummaryBaseBinding extends ViewDataBinding {
    public final RoundCornerProgressBar fiveStarBar;
    public final RoundCornerProgressBar fourStarBar;
    public final RoundCornerProgressBar threeStarBar;
    public final RoundCornerProgressBar twoStarBar;
    public final RoundCornerProgressBar oneStarBar;

    /**
     * Names the screens use, by the bar ids: rank N is #stars_N_progress.
     */
    public final RoundCornerProgressBar rank1Progress, rank2Progress, rank3Progress, rank4Progress, rank5Progress;
    public final RoundCornerProgressBar rankBar1, rankBar2, rankBar3, rankBar4, rankBar5;

    protected OverallProviderReviews reviewsSummary;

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
        // Rank 1 is the five-star bar and rank 5 the one-star bar. For example, rank2Progress,
        // rankBar2 and fourStarBar all hold the same object.
        this.rank1Progress = this.rankBar1 = fiveStarBar;
        this.rank2Progress = this.rankBar2 = fourStarBar;
        this.rank3Progress = this.rankBar3 = threeStarBar;
        this.rank4Progress = this.rankBar4 = twoStarBar;
        this.rank5Progress = this.rankBar5 = oneStarBar;
    }

    public abstract void setReviews(OverallProviderReviews reviews);

    /**
     * A second name for setting the reviews; it does nothing beyond calling setReviews.
     */
    public void setOverallReviews(OverallProviderReviews reviews) {
        setReviews(reviews);
    }

}
