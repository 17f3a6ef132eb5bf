/*
 * Binds a layout whose content frame holds an included refresh list binding, swipeHeader, plus a
 * container view found by id. This binding keeps no data of its own. Its dirty flags only record a
 * full invalidation or a change reported by the header. Each pass clears them and lets the header
 * apply its own pending work. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to the header, so the two behave as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.elixir.R;
import booking.list.BookingListViewModel;

public class LoginBinding extends SwipeContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;


  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mRootLayout;

  public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The slots are: 0 the root layout, 1 the content frame, 2 the included header, and 3 the
    // container from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
    // The 1 is the count of observed local fields. The only one is the header, which reaches
    // onFieldChange as local field 0.
    super(bindingComponent, root, 1
        , (ProviderListBinding) bindings[2]
        , (FrameLayout) bindings[1]
        , (LinearLayout) bindings[3]
    );
    // Registers the header as a child binding so that it runs together with this one.
    setContainedBinding(swipeHeader);
    this.contentFrame.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header also counts as pending here.
    if (swipeHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    swipeHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    swipeHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRefresh((ProviderListBinding) object, fieldId);
    }
    return false ;
  }
  private boolean onChangeRefresh(ProviderListBinding Refresh, int fieldId) {
    // Only field id 0 marks this binding dirty; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (15 == variableId) {
      setViewModel((BookingListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Accepts the view model without storing it, so setting it changes no view.
   */
  @Override
  public void setViewModel(@Nullable BookingListViewModel ViewModel) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The flags are cleared without being read; only the header's pending bindings run.
    executeBindingsOn(swipeHeader);
  }
  static {
    sIncludes = new IncludedLayouts(4);
    // The include sits inside view 1, and its binding takes slot 2.
    sIncludes.setIncludes(1, new String[] {"refresh_list_general"}, new int[] {2}, new int[] {R.layout.refresh_list_general});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.login_container, 3);
  }
}
