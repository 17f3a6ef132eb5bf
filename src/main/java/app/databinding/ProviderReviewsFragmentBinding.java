/*
 * Abstract data binding for the provider reviews screen. It holds included loading-state and
 * review-summary bindings, the add-review button, the included toolbar binding and the reviews
 * list. It also declares the view-model setter that a subclass implements.
 */
package app.databinding;

import android.view.View;

public abstract class ProviderReviewsFragmentBinding extends androidx.databinding.ViewDataBinding {
    // fields to hold the View subtags which have ids
    public final app.databinding.LoadingStateBinding rateReviewLayout;
    public final app.databinding.ReviewsSummaryBaseBinding rateReviewCard;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addReviewButton;
    public final app.databinding.ToolbarBinding toolbarLayout;
    public final androidx.recyclerview.widget.RecyclerView reviewsRecyclerView;
    // variable to hold the variables.
    protected com.evrivo.glamera.ui.provider_details.provider_reviews.ProviderReviewsViewModel mViewModel;

    /**
     * Subclasses must pass the views in exactly this parameter order. Each one is stored once in a
     * final field and cannot be replaced after construction.
     */
    protected ProviderReviewsFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , app.databinding.LoadingStateBinding rateReviewLayout
        , app.databinding.ReviewsSummaryBaseBinding rateReviewCard
        , com.google.android.material.floatingactionbutton.FloatingActionButton addReviewButton
        , app.databinding.ToolbarBinding toolbarLayout
        , androidx.recyclerview.widget.RecyclerView reviewsRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rateReviewLayout = rateReviewLayout;
        this.rateReviewCard = rateReviewCard;
        this.addReviewButton = addReviewButton;
        this.toolbarLayout = toolbarLayout;
        this.reviewsRecyclerView = reviewsRecyclerView;
    }
    public abstract void setViewModel(com.evrivo.glamera.ui.provider_details.provider_reviews.ProviderReviewsViewModel viewModel);
}
