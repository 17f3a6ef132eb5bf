/*
 * Declares the abstract binding for a branch item: callers supply the branch and a selection
 * listener through two abstract setters backed by protected fields, and only the name text view is
 * public.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.Branch;
import com.evrivo.glamera.ui.main.branch.BranchAdapter;

public abstract class BranchBinding extends ViewDataBinding {
  protected Branch branch;
  protected BranchAdapter.OnBranchSelectedListener branchListener;
  public final TextView branchNameText;

  protected BranchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView branchNameText, ImageView branchImage, ImageView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchNameText = branchNameText;
  }

  /**
   * Left to a concrete binding to implement, along with setListener.
   */
  public abstract void setBranch(Branch branch);

  public abstract void setListener(BranchAdapter.OnBranchSelectedListener listener);
}
