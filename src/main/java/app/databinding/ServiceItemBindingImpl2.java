/*
 * Fills a service row from a Service and forwards its action-button click. Three setters store the
 * service (flag 0x1), employee id (0x2) and action listener (0x4), then request a rebind.
 * executeBindings writes the name, employee-name and duration texts when the service or a full
 * refresh (0x8) is pending, and attaches the single click listener on a full refresh. onItemClick
 * reads the current service, employee id and listener at click time, so changing the id or
 * listener needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Service;
import com.evrivo.glamera.ui.booking.booking_details.ServiceListAdapter;

import app.listener.PositionClickListener;

public class ServiceItemBindingImpl2 extends ServiceItemBinding2 implements PositionClickListener.ItemClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5–8 are found by id. Slots 0–4 are the root swipe layout and the four views this
    // binding writes to.
    sViewsWithIds.put(R.id.price_container, 5);
    sViewsWithIds.put(R.id.tv_new_price, 6);
    sViewsWithIds.put(R.id.old_price_container, 7);
    sViewsWithIds.put(R.id.tv_old_price, 8);
  }
  private long mDirtyFlags = -1L;
  // listeners
  private final View.OnClickListener mCallback;

  public ServiceItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // Nine slots, 0 through 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ServiceItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[7]
        , (LinearLayout) bindings[5]
        , (SwipeRevealLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        );
    this.actionButton.setTag(null);
    this.swipeLayout.setTag(null);
    this.durationText.setTag(null);
    this.employeeNameText.setTag(null);
    this.serviceNameText.setTag(null);
    this.setRootTag(root);
    // listeners
    this.mCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit. Both executeBindings masks, 0x9 and 0x8, include it, so the first pass
        // sets the texts and the listener.
        mDirtyFlags = 0x8L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable_) {
    boolean variable_set = true;
    // Variable ids: 7 service, 11 employee id, 8 action listener; other ids return false.
    if (7 == variableId) {
      setService((Service) variable_);
    }
    else if (11 == variableId) {
      setEmployeeId((Integer) variable_);
    }
    else if (8 == variableId) {
      setActionListener((ServiceListAdapter.BookingActionListener) variable_);
    }
    else {
      variable_set = false;
    }
    return variable_set;
  }

  @Override
    public void setService(Service Service) {
      this.mService = Service;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      this.notifyPropertyChanged(7);
      super.requestRebind();
    }

  @Override
    public void setActionListener(ServiceListAdapter.BookingActionListener ActionListener) {
      this.mActionListener = ActionListener;
      synchronized(this) {
          // 0x4 is in neither executeBindings mask, so a new listener changes no view and is only
          // read by onItemClick.
          mDirtyFlags |= 0x4L;
      }
      this.notifyPropertyChanged(8);
      super.requestRebind();
    }

  @Override
    public void setEmployeeId(Integer EmployeeId) {
      this.mEmployeeId = EmployeeId;
      synchronized(this) {
          // Likewise 0x2 triggers no view work; the id is only read by onItemClick.
          mDirtyFlags |= 0x2L;
      }
      this.notifyPropertyChanged(11);
      super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Service service = mService;
    String service1 = null;
    String viewServiceBookingMinutesServiceGetBookingMinutesViewDurationTextGetResourcesGetStringR8String0 = null;
    String serviceEmployeeName = null;
    String serviceName = null;

    // 0x9 means the service was set (0x1) or a full refresh is pending (0x8), and each getter is
    // skipped for a null service. For example, bookingMinutes "45" yields "45 " followed by the
    // R.string.minute text from durationText's resources.
    if ((dirtyFlags & 0x9L) != 0) {

            // read (service.getEmployeeName())
            serviceEmployeeName = service != null ? service.getEmployeeName() : null;
            // read (service.getName())
            serviceName = service != null ? service.getName() : null;
            // read (service.getBookingMinutes())
            service1 = service != null ? service.getBookingMinutes() : null;

            // read ((service.getBookingMinutes()) + " ")
            viewServiceBookingMinutesServiceGetBookingMinutesViewDurationTextGetResourcesGetStringR8String0 = service1 + " ";
            // read ((((service.getBookingMinutes()) + " ")) + (durationText.getResources().getString(R.string.minute)))
            viewServiceBookingMinutesServiceGetBookingMinutesViewDurationTextGetResourcesGetStringR8String0 = viewServiceBookingMinutesServiceGetBookingMinutesViewDurationTextGetResourcesGetStringR8String0 + durationText.getResources().getString(R.string.minute);
    }
    // Listener wiring happens only on a full refresh, since the listener object never changes.
    if ((dirtyFlags & 0x8L) != 0) {
        this.actionButton.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        TextViewBindingAdapter.setText(this.durationText, viewServiceBookingMinutesServiceGetBookingMinutesViewDurationTextGetResourcesGetStringR8String0);
        TextViewBindingAdapter.setText(this.employeeNameText, serviceEmployeeName);
        TextViewBindingAdapter.setText(this.serviceNameText, serviceName);
    }
  }

  @Override
  public final void onItemClick(int index, View view) {
    // service
    Service service = mService;
    // employeeId
    Integer employeeId = mEmployeeId;
    // actionListener
    ServiceListAdapter.BookingActionListener actionListener = mActionListener;
    // actionListener != null
    boolean actionListenerJavaLangObjectNull = false;

    // actionListener != null
    actionListenerJavaLangObjectNull = (actionListener) != (null);
    // service and employeeId are passed as they are, possibly null; with no listener the click
    // does nothing.
    if (actionListenerJavaLangObjectNull) {
        actionListener.onServiceAction(service, employeeId);
    }
  }
}
