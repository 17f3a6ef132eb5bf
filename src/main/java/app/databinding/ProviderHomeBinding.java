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

/**
 * Base binding for the provider home layout. Several parameter names differ from the fields they
 * fill, so the positional order of arguments is what a concrete subclass must match.
 */
public abstract class ProviderHomeBinding extends ViewDataBinding {
  protected HomeViewModel viewModel;
  public final LinearLayout categoriesContainer;
  public final RecyclerView categoriesRecyclerView;
  public final LoadingStateBinding loadingStateInclude;
  public final LinearLayout sliderContainer;
  public final LinearLayout descriptionContainer;
  public final HtmlTextView descriptionText;
  public final LinearLayout servicesContainer;
  public final NestedScrollView scrollView;
  public final RecyclerView servicesRecyclerView;
  public final LinearLayout packagesContainer;
  public final LinearLayout productsContainer;
  public final RecyclerView productsRecyclerView;
  public final LinearLayout reviewsContainer;
  public final RecyclerView reviewsRecyclerView;
  public final PageIndicatorView pageIndicator;
  public final ViewPager offersPager;
  public final RecyclerView offersRecyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected ProviderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout categoriesContainer, RecyclerView categoriesRecyclerView, LoadingStateBinding loadingStateInclude, LinearLayout sliderContainer,
      LinearLayout descriptionContainer, HtmlTextView descriptionText, LinearLayout servicesContainer, NestedScrollView root, RecyclerView servicesRecyclerView, LinearLayout packagesContainer, LinearLayout productsContainer, RecyclerView productsRecyclerView,
      LinearLayout reviewsContainer, RecyclerView reviewsRecyclerView, PageIndicatorView loadingState, ViewPager offersContainer, RecyclerView rvOffers, SwipeRefreshLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesContainer = categoriesContainer;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.loadingStateInclude = loadingStateInclude;
    this.sliderContainer = sliderContainer;
    this.descriptionContainer = descriptionContainer;
    this.descriptionText = descriptionText;
    this.servicesContainer = servicesContainer;
    this.scrollView = root;
    this.servicesRecyclerView = servicesRecyclerView;
    this.packagesContainer = packagesContainer;
    this.productsContainer = productsContainer;
    this.productsRecyclerView = productsRecyclerView;
    this.reviewsContainer = reviewsContainer;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.pageIndicator = loadingState;
    this.offersPager = offersContainer;
    this.offersRecyclerView = rvOffers;
    this.swipeRefreshLayout = contentLayout;
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
