package app.databinding;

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

/**
 * Base binding for the provider details screen: it keeps the views that have ids plus the
 * presenter and provider variables, which subclasses must bind.
 */
public abstract class ProviderDetailsBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button bookingButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LoadingStateBinding loadingState;
    @NonNull
    public final RecyclerView adsRecycler;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final ViewPager photosPager;
    @NonNull
    public final ToolbarBaseBinding toolbarBinding;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final RecyclerView offersRecycler;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView reviewsText;
    @NonNull
    public final TextView locationText;
    @Bindable
    protected ProviderDetailsViewModel mPresenter;
    @Bindable
    protected Provider mProvider;

    /**
     * frameLayout, coordinatorLayout and nestedScroll are accepted but not stored, so they have no
     * public field here.
     */
    protected ProviderDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, Button bookingButton, LinearLayout contentLayout, CollapsingToolbarLayout collapsingToolbar
        , FrameLayout frameLayout, LoadingStateBinding loadingState, RecyclerView adsRecycler
        , LinearLayout infoContainer, ViewPager photosPager, ToolbarBaseBinding toolbarBinding, ImageView avatarImage
        , ImageView coverImage, CoordinatorLayout coordinatorLayout, PageIndicatorView pageIndicator, LinearLayout bottomContainer
        , NestedScrollView nestedScroll, RecyclerView offersRecycler, TextView nameText, TextView ratingText
        , TextView reviewsText, TextView locationText) {
        // _localFieldCount is the number of observed children the subclass tracks for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bookingButton = bookingButton;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.loadingState = loadingState;
        this.adsRecycler = adsRecycler;
        this.infoContainer = infoContainer;
        this.photosPager = photosPager;
        this.toolbarBinding = toolbarBinding;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.pageIndicator = pageIndicator;
        this.bottomContainer = bottomContainer;
        this.offersRecycler = offersRecycler;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.reviewsText = reviewsText;
        this.locationText = locationText;
    }

    public abstract void setPresenter(@Nullable ProviderDetailsViewModel Presenter);

    public abstract void setProvider(@Nullable Provider Provider);

    @Nullable
    public Provider getProvider() {
        // Returns the last value set, which may be null before setProvider is called.
        return mProvider;
    }
}
