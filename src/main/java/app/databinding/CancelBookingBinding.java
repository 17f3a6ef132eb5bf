/*
 * Abstract binding base for a booking-cancellation screen. It exposes a search EditText, an
 * included toolbar binding and a RecyclerView to the code that inflates it, and holds the
 * cancelHandler variable for subclasses. Concrete subclasses pass the mapped views into the
 * constructor and implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancelBookingViewModel;

public abstract class CancelBookingBinding extends ViewDataBinding {

    // views
    public final android.widget.EditText searchInput;
    public final app.databinding.ToolbarBinding toolbar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected CancelBookingViewModel cancelHandler;

    protected CancelBookingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText searchInput
            , app.databinding.ToolbarBinding toolbar
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancelBookingViewModel ViewModel);

}
