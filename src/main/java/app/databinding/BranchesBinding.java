/*
 * Abstract binding for the branches screen. It holds the toolbar and content child bindings passed
 * to its constructor and declares the view-model setter that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.main.branch.BranchViewModel;

public abstract class BranchesBinding extends ViewDataBinding {
  
  protected BranchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingListBinding toolbar, ToolbarBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.content = content;
  }

  public abstract void setViewModel(BranchViewModel viewModel);

  public final LoadingListBinding toolbar;

  public final ToolbarBinding content;

}
