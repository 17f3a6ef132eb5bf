/*
 * Declares the abstract binding for a home screen built from several container layouts and
 * RecyclerViews, plus a ViewPager with its page indicator, an HTML text view and a swipe-refresh
 * wrapper. The constructor only copies views into public final fields. The view model is kept in a
 * protected field, and both setViewModel and setVm lead to the subclass's implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.home.HomeViewModel;
import com.rd.PageIndicatorView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class ProviderHomeBinding extends ViewDataBinding {
  protected HomeViewModel viewModel;
  public final LinearLayout businessTypesLayout;
  public final RecyclerView businessTypesList;
  /**
   * The loading-state include is exposed here, so a caller can reach its views through its own
   * binding.
   */
  public final LoadingStateBinding stateLayout;
  public final LinearLayout aboutAppLayout;
  public final LinearLayout noAboutAppLayout;
  public final HtmlTextView aboutAppText;
  public final LinearLayout providerFeaturesLayout;
  public final NestedScrollView scrollView;
  public final RecyclerView servicesList;
  public final LinearLayout servicesLayout;
  public final LinearLayout offersLayout;
  public final RecyclerView offersList;
  public final LinearLayout branchesLayout;
  public final RecyclerView branchesList;
  public final PageIndicatorView adsIndicator;
  public final ViewPager adsPager;
  public final RecyclerView providerFeaturesList;
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Fields are filled by position, not by parameter name: sliderContainer becomes aboutAppLayout,
   * loadingState becomes adsIndicator, productsRecyclerView becomes offersList and contentLayout
   * becomes swipeRefresh, so callers must keep this argument order.
   */
  protected ProviderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout categoriesContainer, RecyclerView categoriesRecyclerView, LoadingStateBinding loadingStateInclude, LinearLayout sliderContainer,
      LinearLayout descriptionContainer, HtmlTextView descriptionText, LinearLayout servicesContainer, NestedScrollView root, RecyclerView servicesRecyclerView, LinearLayout packagesContainer, LinearLayout productsContainer, RecyclerView productsRecyclerView,
      LinearLayout reviewsContainer, RecyclerView reviewsRecyclerView, PageIndicatorView loadingState, ViewPager offersContainer, RecyclerView rvOffers, SwipeRefreshLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessTypesLayout = categoriesContainer;
    this.businessTypesList = categoriesRecyclerView;
    this.stateLayout = loadingStateInclude;
    this.aboutAppLayout = sliderContainer;
    this.noAboutAppLayout = descriptionContainer;
    this.aboutAppText = descriptionText;
    this.providerFeaturesLayout = servicesContainer;
    this.scrollView = root;
    this.servicesList = servicesRecyclerView;
    this.servicesLayout = packagesContainer;
    this.offersLayout = productsContainer;
    this.offersList = productsRecyclerView;
    this.branchesLayout = reviewsContainer;
    this.branchesList = reviewsRecyclerView;
    this.adsIndicator = loadingState;
    this.adsPager = offersContainer;
    this.providerFeaturesList = rvOffers;
    this.swipeRefresh = contentLayout;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

  /**
   * Alias that forwards to the abstract setViewModel, so both names reach the same implementation.
   */
  public void setVm(HomeViewModel viewModel) {
    setViewModel(viewModel);
  }
}
