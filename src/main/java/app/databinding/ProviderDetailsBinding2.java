/*
 * Declares the abstract base binding for the provider details screen. It holds the layout's views
 * and included bindings as public final fields, plus a bindable presenter and provider and a plain
 * activity reference. A subclass must implement setPresenter and setProvider. The only concrete
 * members here are the constructor, which stores the views, a setter for the activity and a getter
 * for the provider.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;
import com.evrivo.glamera.data.model.api.Provider;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsViewModel;

public abstract class ProviderDetailsBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Button btnBook;
    @NonNull
    public final LinearLayout layoutSelectedServices;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LoadingStateBinding layoutProviderInfo;
    @NonNull
    public final RecyclerView rvFeatures;
    @NonNull
    public final LinearLayout tabHome;
    @NonNull
    public final ViewPager vpImages;
    @NonNull
    public final ToolbarBaseBinding toolbarLayout;
    @NonNull
    public final ImageView ivHomeTab;
    @NonNull
    public final ImageView ivSalonTab;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final LinearLayout tabSalon;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final TextView tvHomeTab;
    @NonNull
    public final TextView tvSalonTab;
    @NonNull
    public final TextView tvSelectedCount;
    @NonNull
    public final TextView tvTotalPrice;
    @Bindable
    protected ProviderDetailsViewModel presenter;
    @Bindable
    protected Provider provider;
    protected Activity activity;

    protected ProviderDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, Button bookingButton, LinearLayout contentLayout, CollapsingToolbarLayout collapsingToolbar
        , FrameLayout frameLayout, LoadingStateBinding loadingState, RecyclerView adsRecycler
        , LinearLayout infoContainer, ViewPager photosPager, ToolbarBaseBinding toolbarBinding, ImageView avatarImage
        , ImageView coverImage, CoordinatorLayout coordinatorLayout, PageIndicatorView pageIndicator, LinearLayout bottomContainer
        , NestedScrollView nestedScroll, RecyclerView offersRecycler, TextView nameText, TextView ratingText
        , TextView reviewsText, TextView locationText) {
        // Parameter names do not match the fields they fill. For example, photosPager is stored as
        // vpImages, contentLayout as layoutSelectedServices and locationText as tvTotalPrice, so
        // go by the assignments below.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBar;
        this.btnBook = bookingButton;
        this.layoutSelectedServices = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.layoutProviderInfo = loadingState;
        this.rvFeatures = adsRecycler;
        this.tabHome = infoContainer;
        this.vpImages = photosPager;
        this.toolbarLayout = toolbarBinding;
        this.ivHomeTab = avatarImage;
        this.ivSalonTab = coverImage;
        this.pageIndicator = pageIndicator;
        this.tabSalon = bottomContainer;
        this.rvTags = offersRecycler;
        this.tvHomeTab = nameText;
        this.tvSalonTab = ratingText;
        this.tvSelectedCount = reviewsText;
        this.tvTotalPrice = locationText;
    }

    /**
     * A subclass stores the presenter and schedules whatever rebinding it needs.
     */
    public abstract void setPresenter(@Nullable ProviderDetailsViewModel Presenter);

    public abstract void setProvider(@Nullable Provider Provider);

    public void setActivity(Activity activity) {
        // This only stores the reference. Views already bound are not refreshed by this call.
        this.activity = activity;
    }

    @Nullable
    public Provider getProvider() {
        return provider;
    }
}
