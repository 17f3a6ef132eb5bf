/*
 * Declares the typed view handles for a booking list row. Its cancel, rate and report buttons,
 * check icon, spinner, swipe layout and text views are public final fields, so adapter code can
 * reach them without lookups. The row's booking and its action handler are supplied through the
 * two abstract setters, which an implementing class must provide.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import booking.list.BookingListAdapter;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.evrivo.glamera.data.model.api.Booking;

public abstract class BookingItemBinding extends ViewDataBinding {
    protected BookingListAdapter.BookingActionHandler mListener;
    protected Booking mBooking;

    public final ImageView cancelButton;
    public final ImageView rateButton;
    public final ImageView reportButton;
    public final ImageView checkIcon;
    public final SpinKitView spinner;
    public final LinearLayout contentLayout;
    public final SwipeRevealLayout swipeLayout;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView priceText;
    public final TextView statusText;

    protected BookingItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, ImageView cancelButton, ImageView rateButton, ImageView reportButton, ImageView checkIcon, SpinKitView spinner, LinearLayout contentLayout, SwipeRevealLayout swipeLayout, TextView nameText, TextView dateText, TextView priceText, TextView statusText) {
        // localFieldCount goes straight to the base class, which sizes its table of observed
        // fields from it. Each view kept here is assigned once, so these fields never change for
        // the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.rateButton = rateButton;
        this.reportButton = reportButton;
        this.checkIcon = checkIcon;
        this.spinner = spinner;
        this.contentLayout = contentLayout;
        this.swipeLayout = swipeLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.statusText = statusText;
    }
    public abstract void setListener(BookingListAdapter.BookingActionHandler listener);
    public abstract void setBooking(Booking booking);
}
