/*
 * Binds one booking row. setBooking and setListener store their value, mark a dirty bit and
 * request a rebind. executeBindings then copies the booking's date, time, price, site name, status
 * and image into the row's views. Click listeners are attached only on a full invalidation, and
 * each one sends its own id to onItemClick. onItemClick reads the current listener and booking at
 * click time and calls the matching handler method, passing the swipe layout as well. The
 * dirty-flag word, guarded by this object's monitor, is the state that the setters and the binding
 * pass share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click-callback interface itself, so all four row listeners end up in one
 * onItemClick switch.
 */
public class BookingItemBinding2 extends BookingItemBinding implements app.listener.PositionClickListener.ItemClickListener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids mark views that carry no binding expression. They take slots 10 to 13, after
        // the expression-bound slots 0 to 9, which is why mapBindings is asked for an array of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evrivo.elixir.R.id.image_container, 10);
        sViewsWithIds.put(com.evrivo.elixir.R.id.loading, 11);
        sViewsWithIds.put(com.evrivo.elixir.R.id.status_frame, 12);
        sViewsWithIds.put(com.evrivo.elixir.R.id.iv_status, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;

    public BookingItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the 14 views indexed by slot. The private
        // constructor then casts each slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BookingItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the base class in the order of its constructor parameters, not in
        // slot order. The 0 is the number of observable fields this binding watches, and none are
        // watched here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag is free for other use.
        this.cancelButton.setTag(null);
        this.rateButton.setTag(null);
        this.reportButton.setTag(null);
        // The row container and the image view are kept in private fields because the base class
        // does not take them.
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.makeramen.roundedimageview.RoundedImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.swipeLayout.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        // setRootTag links the root view back to this binding so the binding can later be looked
        // up from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new app.listener.PositionClickListener(this, 4);
        mCallback2 = new app.listener.PositionClickListener(this, 2);
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        mCallback3 = new app.listener.PositionClickListener(this, 3);
        // Called after every field is assigned, so the first binding pass finds all views and
        // callbacks in place.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock the setters and executeBindings use keeps this check
        // consistent with a pass that is clearing the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, but both checks in executeBindings include it (mask 5 is
            // 0x1|0x4, the other mask is 0x4). A full invalidation therefore rebinds the text, the
            // image and the click listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the booking and id 8 the listener, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false so the caller knows the value was not
        // taken.
        if (7 == variableId) {
            setBooking((com.evrivo.glamera.data.model.api.Booking) variable);
        }
        else if (8 == variableId) {
            setListener((booking.list.BookingListAdapter.BookingActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBooking(@Nullable com.evrivo.glamera.data.model.api.Booking Booking) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 0x1
        // also reads the new booking.
        this.mBooking = Booking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable booking.list.BookingListAdapter.BookingActionHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings because the listener is read only when
            // a click arrives. A new listener needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // booking
        com.evrivo.glamera.data.model.api.Booking Booking = mBooking;
        // listener
        booking.list.BookingListAdapter.BookingActionHandler Listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Each case matches the id of one PositionClickListener created in the constructor: 1 is
        // the cancel button, 2 the report button, 3 the rate button and 4 the row container.
        switch(sourceId) {
            case 4: {
                // listener.onBookingDetails(booking)
                listenerJavaLangObjectNull = (Listener) != (null);
                // A null listener turns the click into a no-op. The booking is forwarded even when
                // it is null.
                if (listenerJavaLangObjectNull) {




                    Listener.onBookingDetails(Booking);
                }
                break;
            }
            case 2: {
                // listener.onReportBooking(booking, swipeLayout)
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // swipeLayout is the row's root view from slot 0 and is passed together with
                    // the booking.
                    Listener.onReportBooking(Booking, swipeLayout);
                }
                break;
            }
            case 1: {
                // listener.onCancelBooking(booking, swipeLayout)
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {




                    Listener.onCancelBooking(Booking, swipeLayout);
                }
                break;
            }
            case 3: {
                // listener.onRateBooking(booking, swipeLayout)
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {




                    Listener.onRateBooking(Booking, swipeLayout);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A setter that runs during the pass sets
        // its bit again and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.api.Booking Booking = mBooking;
        // variables for booking
        java.lang.String bookingGetDateFormatted = null;
        java.lang.String bookingGetTimeFormatted = null;
        java.lang.String bookingGetImagePath = null;
        java.lang.String bookingGetDateFormattedJavaLangStringBookingGetTimeString = null;
        java.lang.String bookingGetSiteName = null;
        java.lang.String bookingGetTotalPrice = null;
        java.lang.String bookingGetDateFormattedStringBookingGetTimeFormattedStringBookingGetTimeStringMyGlamApplicationInstanceGetString2131886618 = null;
        java.lang.String bookingGetTotalPriceJavaLangStringEGP = null;
        java.lang.String bookingGetBookingStatusDesc = null;

        // Mask 5 means the booking changed (0x1) or a full invalidation happened (0x4).
        if ((dirtyFlags & 5) != 0) {

                            // Every getter is guarded, so a null booking yields null strings. Java
                            // concatenation then renders a null as the text null.
                            bookingGetDateFormatted = (Booking) != (null) ? Booking.getDateFormatted() : null;
                            bookingGetDateFormattedJavaLangStringBookingGetTimeString = bookingGetDateFormatted + " ";
                            bookingGetTimeFormatted = (Booking) != (null) ? Booking.getTimeFormatted() : null;
                            // "<date> <at> <time>"
                            bookingGetDateFormattedStringBookingGetTimeFormattedStringBookingGetTimeStringMyGlamApplicationInstanceGetString2131886618 = bookingGetDateFormattedJavaLangStringBookingGetTimeString + (this.nameText.getResources().getString(com.evrivo.elixir.R.string.at)) + " " + bookingGetTimeFormatted;
                            bookingGetImagePath = (Booking) != (null) ? Booking.getImagePath() : null;
                            bookingGetTotalPrice = (Booking) != (null) ? Booking.getTotalPrice() : null;
                            // A price of 150 becomes "150 EGP", and a null price becomes "null
                            // EGP".
                            bookingGetTotalPriceJavaLangStringEGP = bookingGetTotalPrice + " EGP";
                            bookingGetSiteName = (Booking) != (null) ? Booking.getSiteName() : null;
                            bookingGetBookingStatusDesc = (Booking) != (null) ? Booking.getBookingStatusDesc() : null;
                }
        // The listeners depend on no variable, so they are attached only when the
        // full-invalidation bit is present, which includes the first pass.
        if ((dirtyFlags & 0x4) != 0) {
                // api callbacks
                this.cancelButton.setOnClickListener(mCallback1);
                this.rateButton.setOnClickListener(mCallback3);
                this.reportButton.setOnClickListener(mCallback2);
                this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 5) != 0) {
                // load image
                com.evrivo.glamera.utils.ImageUtils.loadImage(this.mboundView8, bookingGetImagePath, this.spinner);
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bookingGetDateFormattedStringBookingGetTimeFormattedStringBookingGetTimeStringMyGlamApplicationInstanceGetString2131886618);
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, bookingGetTotalPriceJavaLangStringEGP);
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, bookingGetSiteName);
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, bookingGetBookingStatusDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): booking
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
