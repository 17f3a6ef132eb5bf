/*
 * Base binding for the booking details screen. It holds typed references to the layout's lists,
 * images, detail rows and texts, plus the booking, view-model and action-listener variables. The
 * constructor receives every mapped view but keeps only those exposed as public fields. setBooking
 * and setViewModel are abstract, while getBooking and setListener work directly on the protected
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.glamera.data.model.api.Booking;

public abstract class BookingDetailsBinding extends ViewDataBinding {

    public final RecyclerView servicesList;

    public final RecyclerView productsList;

    /**
     * This field holds a nested LoadingStateBinding for an include, not a plain view.
     */
    public final LoadingStateBinding toolbarLayout;

    public final ImageView providerImage;

    public final RoundedImageView avatarImage;

    public final ImageView statusImage;

    public final LinearLayout dateLayout;

    public final LinearLayout timeLayout;

    public final LinearLayout addressLayout;

    public final LinearLayout phoneLayout;

    public final LinearLayout emailLayout;

    public final LinearLayout priceLayout;

    public final LinearLayout noteLayout;

    public final LinearLayout paymentLayout;

    public final LinearLayout cancelLayout;

    public final LinearLayout reportLayout;

    public final TextView titleView;

    public final TextView dateView;

    public final TextView timeView;

    public final TextView addressView;

    public final TextView phoneView;

    public final TextView statusView;

    public final TextView noteView;
    // variables
    protected Booking mBooking;
    protected com.evrivo.glamera.ui.booking.booking_details.BookingDetailsViewModel mViewModel;
    protected com.evrivo.glamera.ui.booking.booking_details.ServiceListAdapter.BookingActionListener listener;

    /**
     * bottomContainer, parent, productsLayout and servicesLayout are accepted to fit the layout's
     * mapping but are not stored.
     */
    protected BookingDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout bottomContainer
            , RecyclerView servicesList
            , RecyclerView productsList
            , ConstraintLayout parent
            , LoadingStateBinding toolbarLayout
            , ImageView providerImage
            , RoundedImageView avatarImage
            , ImageView statusImage
            , LinearLayout dateLayout
            , LinearLayout timeLayout
            , LinearLayout addressLayout
            , LinearLayout phoneLayout
            , LinearLayout emailLayout
            , LinearLayout priceLayout
            , LinearLayout noteLayout
            , LinearLayout productsLayout
            , LinearLayout servicesLayout
            , LinearLayout paymentLayout
            , LinearLayout cancelLayout
            , LinearLayout reportLayout
            , TextView titleView
            , TextView dateView
            , TextView timeView
            , TextView addressView
            , TextView phoneView
            , TextView statusView
            , TextView noteView
    ) {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.servicesList = servicesList;
        this.productsList = productsList;
        this.toolbarLayout = toolbarLayout;
        this.providerImage = providerImage;
        this.avatarImage = avatarImage;
        this.statusImage = statusImage;
        this.dateLayout = dateLayout;
        this.timeLayout = timeLayout;
        this.addressLayout = addressLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.priceLayout = priceLayout;
        this.noteLayout = noteLayout;
        this.paymentLayout = paymentLayout;
        this.cancelLayout = cancelLayout;
        this.reportLayout = reportLayout;
        this.titleView = titleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.addressView = addressView;
        this.phoneView = phoneView;
        this.statusView = statusView;
        this.noteView = noteView;
    }

    public abstract void setBooking(Booking booking);

    public Booking getBooking() {
        return mBooking;
    }

    public abstract void setViewModel(
            com.evrivo.glamera.ui.booking.booking_details.BookingDetailsViewModel viewModel);

    public void setListener(com.evrivo.glamera.ui.booking.booking_details.ServiceListAdapter.BookingActionListener listener) {
        // Stores the listener with no notifyPropertyChanged and no rebind request, so changing it
        // redraws nothing.
        this.listener = listener;
    }

}
