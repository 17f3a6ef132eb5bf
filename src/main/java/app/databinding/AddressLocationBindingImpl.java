/*
 * Connects the address-location layout to a SelectAddressLocationViewModel through click handling
 * only. The constructor maps the layout's views into eleven slots and creates four click
 * listeners, each tagged with a number. It then calls invalidateAll, so the first executeBindings
 * attaches those listeners to four image views. A click reaches onItemClick with its number, which
 * picks the view-model event to fire. The model is read at that moment, so it can be set or
 * replaced without rebinding. mDirtyFlags, guarded by synchronized(this), records pending work:
 * 0x1 when the model is set, 0x2 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location.SelectAddressLocationViewModel;

import app.listener.PositionClickListener;

public class AddressLocationBindingImpl extends AddressLocationBinding implements PositionClickListener.ItemClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 5–10. Slots 0–4, the root and the four clickable image views, are
    // resolved by mapBindings from view tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_view, 5);
    sViewsWithIds.put(R.id.pin_hint, 6);
    sViewsWithIds.put(R.id.pin, 7);
    sViewsWithIds.put(R.id.input_search, 8);
    sViewsWithIds.put(R.id.permission_view, 9);
    sViewsWithIds.put(R.id.request_permission_btn, 10);
  }
  /**
   * Starts as all ones, but invalidateAll in the constructor overwrites it before any binding
   * runs.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;
  private final ImageView zoomInButton;
  private final ImageView zoomOutButton;
  private final ImageView locateButton;
  // listeners
  private final View.OnClickListener onCancelListener;
  private final View.OnClickListener onLocateListener;
  private final View.OnClickListener onConfirmListener;
  private final View.OnClickListener onRequestPermissionListener;

  public AddressLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Builds an 11-slot view array, matching the highest slot index, 10, in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AddressLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[8]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[5]
        , (LinearLayout) bindings[9]
        , (ImageView) bindings[7]
        , (TextView) bindings[6]
        , (Button) bindings[10]
        );
    // Clears the tag mapBindings used to locate this view; the same is done for each tag-located
    // view below.
    this.pinImage.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.zoomInButton = (ImageView) bindings[1];
    this.zoomInButton.setTag(null);
    this.zoomOutButton = (ImageView) bindings[2];
    this.zoomOutButton.setTag(null);
    this.locateButton = (ImageView) bindings[3];
    this.locateButton.setTag(null);
    // Links the binding to its root view so the binding can later be looked up from that view.
    this.setRootTag(root);
    // listeners
    this.onCancelListener = new PositionClickListener(this, 2);
    this.onLocateListener = new PositionClickListener(this, 3);
    this.onConfirmListener = new PositionClickListener(this, 1);
    this.onRequestPermissionListener = new PositionClickListener(this, 4);
    // Sets the 0x2 flag so the pending executeBindings wires the four listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 from setViewModel is dropped. This has no
        // effect on views, because executeBindings only acts on 0x2.
        mDirtyFlags = 0x2L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so nothing observed ever marks
    // this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable_) {
    boolean variable_set = true;
    // Id 15 is this layout's view-model variable; any other id returns false so the caller can
    // tell the variable is not used here.
    if (15 == variableId) {
      setViewModel((SelectAddressLocationViewModel) variable_);
    }
    else {
      variable_set = false;
    }
    return variable_set;
  }

  @Override
    public void setViewModel(SelectAddressLocationViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          // 0x1 alone causes no view update in executeBindings; the flag and rebind request only
          // mark the binding as pending.
          mDirtyFlags |= 0x1L;
      }
      this.notifyPropertyChanged(15);
      super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the flags under the lock, so changes made while binding stay flagged
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Listeners are attached only on a full refresh. After setViewModel alone (flags 0x1) nothing
    // here runs, since clicks read mViewModel directly. Mapping: pinImage gets number 4,
    // zoomInButton 1, zoomOutButton 2, locateButton 3.
    if ((dirtyFlags & 0x2L) != 0) {
        this.pinImage.setOnClickListener(this.onRequestPermissionListener);
        this.zoomInButton.setOnClickListener(this.onConfirmListener);
        this.zoomOutButton.setOnClickListener(this.onCancelListener);
        this.locateButton.setOnClickListener(this.onLocateListener);
    }
  }

  @Override
  public final void onItemClick(int index, View view) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    SelectAddressLocationViewModel viewModel = this.mViewModel;
    // Each branch rechecks the current view model and does nothing when it is null, so clicks
    // before setViewModel are ignored. For example, a tap on zoomInButton (number 1) calls
    // fireConfirmEvent.
    if (index == 1) {
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.fireConfirmEvent();
      }
    }
    else if (index == 2) {
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.fireCloseEvent();
      }
    }
    else if (index == 3) {
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.fireLocateEvent();
      }
    }
    else if (index == 4) {
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.fireMapTypeEvent();
      }
    }
  }
}
