/*
 * Shows one of several state views according to an integer code from the view model's
 * getErrorCodeEvent LiveData. setViewModel stores the model and flags 0x2. executeBindings then
 * reads the LiveData and registers it as local field 0, so its changes reach onFieldChange and
 * flag 0x1. It maps the current value to visibilities: 1 shows the spinner, 2 hides loadingLayout,
 * 3 shows errorLayout, 4 shows emptyLayout. Each pass sets all four views together, with
 * mDirtyFlags guarded by synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class LoadingStateBindingImpl extends LoadingStateBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the no-result text and image are located by id (slots 4 and 5). Slots 0–3 are the root,
    // the two other layouts and the spinner.
    sViewsWithIds.put(R.id.tv_no_result, 4);
    sViewsWithIds.put(R.id.iv_no_result, 5);
  }
  private long mDirtyFlags = -1L;

  public LoadingStateBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves slot 0 for the observed LiveData.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[5]
        , (SpinKitView) bindings[3]
        , (TextView) bindings[4]
        );
    this.loadingLayout.setTag(null);
    this.errorLayout.setTag(null);
    this.emptyLayout.setTag(null);
    this.loadingIndicator.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. Together with 0x1 (LiveData changed) and 0x2 (model set) it
        // forms the 0x7 mask that executeBindings tests.
        mDirtyFlags = 0x4L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 holds the error-code LiveData registered in executeBindings, hence the cast.
            return onChangeViewModelLoadingState((SingleLiveEvent<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(SingleLiveEvent<Integer> ViewModelLoadingState, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true makes the binding request a rebind; any other field id is ignored.
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable_) {
    boolean variable_set = true;
    // Id 1 is this layout's view-model variable; other ids return false.
    if (1 == variableId) {
      setViewModel((BaseViewModel) variable_);
    }
    else {
      variable_set = false;
    }
    return variable_set;
  }

  @Override
    public void setViewModel(BaseViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      this.notifyPropertyChanged(1);
      super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The model is read after the flags are cleared, so a model set during this pass is at worst
    // applied twice, never missed.
    BaseViewModel viewModel = this.mViewModel;
    LiveData<Integer> viewModelLoadingState = null;
    Integer viewModelLoadingStateGetValue = null;
    boolean viewModelLoadingStateGetValueInt2 = false;
    boolean viewModelLoadingStateGetValueInt3 = false;
    boolean viewModelLoadingStateGetValueInt1 = false;
    boolean viewModelLoadingStateGetValueInt4 = false;
    int viewModelErrorLayoutInt0x8ViewModelLoadingLayoutInt0x8 = 0;
    int viewModelEmptyLayoutInt0x8Int0x0 = 0;
    int viewModelLoadingStateGetValueInt0xM3ViewModelLoadingIndicatorInt0x8Int0x0 = 0;
    int viewModelLoadingStateGetValueInt0xM2ViewModelLoadingLayoutInt0x8Int0x0 = 0;

    if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel != null ? viewModel.getErrorCodeEvent() : null
            viewModelLoadingState = ((viewModel) != (null)) ? viewModel.getErrorCodeEvent() : null;

        // Re-registers slot 0 with the current LiveData, or with null when there is no model, so
        // only the current model's LiveData triggers onFieldChange. LiveData is only observed once
        // a LifecycleOwner has been set on the binding.
        this.updateLiveDataRegistration(0, viewModelLoadingState);

            // With no model or no value, the Integer stays null and safeUnbox turns it into 0, so
            // all four comparisons below are false.
            if(viewModelLoadingState != null) {
                // read viewModel.getErrorCodeEvent().getValue()
                viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
            }

            // read viewModel.getErrorCodeEvent().getValue() == 2
            viewModelLoadingStateGetValueInt2 = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue) == 2;
            // read viewModel.getErrorCodeEvent().getValue() == 3
            viewModelLoadingStateGetValueInt3 = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue) == 3;
            // read viewModel.getErrorCodeEvent().getValue() == 1
            viewModelLoadingStateGetValueInt1 = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue) == 1;
            // read viewModel.getErrorCodeEvent().getValue() == 4
            viewModelLoadingStateGetValueInt4 = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue) == 4;
        // These branch bits go only into the local copy of the flags; mDirtyFlags is not touched.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelLoadingStateGetValueInt2) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelLoadingStateGetValueInt3) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelLoadingStateGetValueInt1) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelLoadingStateGetValueInt4) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            // read viewModel.getErrorCodeEvent().getValue() == 2 ? View.GONE : View.VISIBLE
            viewModelLoadingStateGetValueInt0xM2ViewModelLoadingLayoutInt0x8Int0x0 = ((viewModelLoadingStateGetValueInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.getErrorCodeEvent().getValue() == 3 ? View.VISIBLE : View.GONE
            viewModelErrorLayoutInt0x8ViewModelLoadingLayoutInt0x8 = ((viewModelLoadingStateGetValueInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.getErrorCodeEvent().getValue() == 1 ? View.VISIBLE : View.GONE
            viewModelLoadingStateGetValueInt0xM3ViewModelLoadingIndicatorInt0x8Int0x0 = ((viewModelLoadingStateGetValueInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.getErrorCodeEvent().getValue() == 4 ? View.VISIBLE : View.GONE
            viewModelEmptyLayoutInt0x8Int0x0 = ((viewModelLoadingStateGetValueInt4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // loadingLayout is slot 0, the layout root, so value 2 hides the whole block whatever the
        // others say. For example, value 3 gives loadingLayout VISIBLE, errorLayout VISIBLE,
        // emptyLayout GONE and spinner GONE. Value 0 or null leaves only loadingLayout visible.
        this.loadingLayout.setVisibility(viewModelLoadingStateGetValueInt0xM2ViewModelLoadingLayoutInt0x8Int0x0);
        this.errorLayout.setVisibility(viewModelErrorLayoutInt0x8ViewModelLoadingLayoutInt0x8);
        this.emptyLayout.setVisibility(viewModelEmptyLayoutInt0x8Int0x0);
        this.loadingIndicator.setVisibility(viewModelLoadingStateGetValueInt0xM3ViewModelLoadingIndicatorInt0x8Int0x0);
    }
  }
}
