/*
 * Abstract binding for a provider list screen that keeps nine views passed by the subclass and
 * exposes several of them again under second names, plus a view-model slot set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.BaseViewModel;

public abstract class ProviderListBinding extends ViewDataBinding {
  public final LinearLayout layoutTop;

  public final LinearLayout layoutMiddle;

  public final LinearLayout layoutBottom;

  public final ImageView image;

  public final SpinKitView loader;

  public final SpinKitView progress;

  public final RecyclerView list;

  public final SwipeRefreshLayout refresher;

  public final TextView title;

  /** Names the screens use: the list, the refresher, the no-result text and image, the loader. */
  public final RecyclerView recyclerView, offersList;

  /**
   * Both names hold the same refresher view, so a listener set through either reaches one
   * SwipeRefreshLayout.
   */
  public final SwipeRefreshLayout swipeRefresh, refreshLayout;

  public final TextView emptyText;

  public final ImageView emptyImage;

  /**
   * Aliases the loader, not progress; progress is reachable only under its own name.
   */
  public final SpinKitView progressBar;

  protected BaseViewModel viewModel;

  protected ProviderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTop, LinearLayout layoutMiddle, LinearLayout layoutBottom,
      ImageView image, SpinKitView loader, SpinKitView progress, RecyclerView list,
      SwipeRefreshLayout refresher, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.image = image;
    this.loader = loader;
    this.progress = progress;
    this.list = list;
    this.refresher = refresher;
    this.title = title;
    // Each alias is assigned the same object as its primary field, so screens using either name
    // act on one view.
    this.recyclerView = this.offersList = list;
    this.swipeRefresh = this.refreshLayout = refresher;
    this.emptyText = title;
    this.emptyImage = image;
    this.progressBar = loader;
  }

  public abstract void setViewModel(BaseViewModel model);
}
