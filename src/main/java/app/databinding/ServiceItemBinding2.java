/*
 * Base binding for a swipeable service row. It holds the row's views, fixed at construction, and
 * three protected variables: the Service shown, a BookingActionListener and an employee id, which
 * subclasses store through the abstract setters. ServiceItemBindingImpl2 fills the texts from the
 * Service. When the action button is clicked, it passes the service and employee id to the
 * listener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evrivo.glamera.data.model.api.Service;
import com.evrivo.glamera.ui.booking.booking_details.ServiceListAdapter;

public abstract class ServiceItemBinding2 extends ViewDataBinding {
  protected Service mService;

  protected ServiceListAdapter.BookingActionListener mActionListener;

  /**
   * Boxed, so it may be null. No view shows it; ServiceItemBindingImpl2 only passes it along with
   * the click.
   */
  protected Integer mEmployeeId;

  public final ImageView actionButton;

  public final FrameLayout oldPriceContainer;

  public final SwipeRevealLayout swipeLayout;

  public final TextView durationText;

  public final TextView employeeNameText;

  public final TextView newPriceText;

  public final TextView oldPriceText;

  public final TextView serviceNameText;

  protected ServiceItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionButton, FrameLayout oldPriceContainer, LinearLayout priceContainer,
      SwipeRevealLayout swipeLayout, TextView durationText, TextView employeeNameText,
      TextView newPriceText, TextView oldPriceText, TextView serviceNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.oldPriceContainer = oldPriceContainer;
    this.swipeLayout = swipeLayout;
    this.durationText = durationText;
    this.employeeNameText = employeeNameText;
    this.newPriceText = newPriceText;
    this.oldPriceText = oldPriceText;
    this.serviceNameText = serviceNameText;
  }

  public abstract void setService(Service service);

  public abstract void setActionListener(
      ServiceListAdapter.BookingActionListener actionListener);

  public abstract void setEmployeeId(Integer employeeId);
}
