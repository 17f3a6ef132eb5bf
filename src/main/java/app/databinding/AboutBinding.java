/*
 * Abstract data-binding base for an about screen: it holds the included toolbar's binding and a
 * view-model slot that subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.profile.about.AboutViewModel;

public abstract class AboutBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  protected AboutViewModel about;

  protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AboutViewModel viewModel);
}
