/*
 * Base binding for a loading, error and empty state block. It holds three state layouts, a
 * spinner, and a no-result image and text, plus a protected BaseViewModel that subclasses use to
 * choose which parts are visible. Some views are exposed again under other field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.BaseViewModel;

public abstract class LoadingStateBinding extends ViewDataBinding {
  protected BaseViewModel mViewModel;

  public final LinearLayout loadingLayout;

  public final LinearLayout errorLayout;

  public final LinearLayout emptyLayout;

  public final ImageView noResultImage;

  public final SpinKitView loadingIndicator;

  public final TextView noResultText;

  /** Names the screens use for the no-result image and text. */
  public final ImageView emptyImage;

  public final TextView emptyText, title;

  protected LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadingLayout, LinearLayout errorLayout, LinearLayout emptyLayout,
      ImageView noResultImage, SpinKitView loadingIndicator, TextView noResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.emptyLayout = emptyLayout;
    this.noResultImage = noResultImage;
    this.loadingIndicator = loadingIndicator;
    this.noResultText = noResultText;
    // emptyImage, emptyText and title refer to the same view objects as noResultImage and
    // noResultText, so a change made through either name reaches one view.
    this.emptyImage = noResultImage;
    this.emptyText = this.title = noResultText;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  /**
   * Alias of setViewModel, so either setter stores the model and schedules the same rebind.
   */
  public void setVm(BaseViewModel viewModel) {
    setViewModel(viewModel);
  }
}
