/*
 * Holds typed references to the views of one card-and-list layout, so screens reach them without
 * view lookups. The views are three RecyclerViews, two CardViews, several LinearLayout containers,
 * a NestedScrollView and a title TextView, plus the binding of an included toolbar layout. A
 * concrete subclass implements setViewModel to attach a ProviderSubTagsViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import provider.subtags.ProviderSubTagsViewModel;

public abstract class CardListBinding extends ViewDataBinding {

    public final RecyclerView itemsRecycler;

    public final LinearLayout headerContainer;

    public final CardView summaryCard;

    public final LinearLayout footerContainer;

    /**
     * A nested binding rather than a view; the included toolbar's views are reached through its
     * own fields.
     */
    public final ReviewsSummaryBaseBinding toolbarBinding;

    public final RecyclerView tagsRecycler;

    public final NestedScrollView contentScroll;

    public final LinearLayout cartContainer;

    public final CardView priceCard;

    public final RecyclerView featuresRecycler;

    protected ProviderSubTagsViewModel viewModel;

    public final TextView titleText;

    /**
     * Only stores the views it is handed; locating them is the caller's job. _localFieldCount goes
     * to ViewDataBinding as the number of observable fields this binding watches.
     */
    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemsRecycler,
            LinearLayout headerContainer, ImageView toolbarIcon, CardView summaryCard, LinearLayout footerContainer,
            ReviewsSummaryBaseBinding toolbarBinding, RecyclerView tagsRecycler, NestedScrollView contentScroll,
            LinearLayout cartContainer, CardView priceCard, RecyclerView featuresRecycler, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsRecycler = itemsRecycler;
        this.headerContainer = headerContainer;
        this.summaryCard = summaryCard;
        this.footerContainer = footerContainer;
        this.toolbarBinding = toolbarBinding;
        this.tagsRecycler = tagsRecycler;
        this.contentScroll = contentScroll;
        this.cartContainer = cartContainer;
        this.priceCard = priceCard;
        this.featuresRecycler = featuresRecycler;
        this.titleText = titleText;
    }

    /**
     * Implemented by the concrete binding for this layout; this class only declares the protected
     * viewModel field it can keep the model in.
     */
    public abstract void setViewModel(ProviderSubTagsViewModel viewModel);

}
