/*
 * Base binding for the app-feedback screen. It holds the binding of its included toolbar, fixed at
 * construction, and a protected AppFeedbackViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.profile.about.app_feedback.AppFeedbackViewModel;

public abstract class AppFeedbackBinding extends ViewDataBinding {
  protected AppFeedbackViewModel viewModel;

  public final ToolbarBinding toolbar;

  protected AppFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AppFeedbackViewModel viewModel);
}
