/*
 * Fills a booking-details screen from a Booking and wires eleven views to actions on a
 * BookingDetailsViewModel. setBooking and setViewModel record bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits under the lock and rebuilds the date-time, price,
 * promo and discount texts only when the booking or a full rebind is marked. It then lets the
 * included loading-state layout rebind. Each PositionClickListener is built with this binding as
 * its ItemClickListener and a fixed id, and onItemClick turns that id into a view-model call,
 * reading the view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsViewModel;
import com.evrivo.glamera.utils.ImageUtils;

/**
 * Implementing ItemClickListener lets one onItemClick switch serve all eleven click sources;
 * mBooking and mViewModel are not declared here and come from the superclass.
 */
public class BookingDetailsBindingImpl extends BookingDetailsBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 of the 34-entry bindings array is the root, and the content_general layout
        // included under it lands at index 23, which the constructor passes on as the
        // LoadingStateBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(34);
        includedLayouts.setIncludes(0, new String[]{"content_general"}, new int[]{23}, new int[]{R.layout.content_general});
        // Views with an id but no expression are found by id and stored at indexes 24 to 33 of the
        // bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_container, 24);
        viewsWithIds.put(R.id.constraintLayout, 25);
        viewsWithIds.put(R.id.status_frame, 26);
        viewsWithIds.put(R.id.iv_status, 27);
        viewsWithIds.put(R.id.booking_details_frame, 28);
        viewsWithIds.put(R.id.main_layout_container, 29);
        viewsWithIds.put(R.id.services_container, 30);
        viewsWithIds.put(R.id.booking_service_recycler_view, 31);
        viewsWithIds.put(R.id.packages_container, 32);
        viewsWithIds.put(R.id.booking_packages_recycler_view, 33);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Bound views that the superclass does not expose: the promo row and the price texts, taken
     * from bindings 17 to 22 and filled in executeBindings.
     */
    private final LinearLayout promoLayout;
    private final TextView promocodeText;
    private final TextView discountText;
    private final TextView netPriceText;
    private final TextView paidText;
    private final TextView remainingText;
    // listeners
    private final View.OnClickListener mCallback8;
    /**
     * Created once in the constructor with ids 1 to 11 and attached only on a full rebind.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback7;

    public BookingDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns the 34 views and included bindings by
        // index, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includedLayouts, viewsWithIds));
    }
    private BookingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included loading-state
        // binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[28]
            , (RecyclerView) bindings[33]
            , (RecyclerView) bindings[31]
            , (ConstraintLayout) bindings[25]
            , (LoadingStateBinding) bindings[23]
            , (ImageView) bindings[1]
            , (RoundedImageView) bindings[4]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.setContainedBinding(toolbarLayout);
        // Clearing the tags removes the markers data binding put on bound views during inflation.
        this.avatarImage.setTag(null);
        this.providerImage.setTag(null);
        this.dateLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.noteLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promoLayout = (LinearLayout) bindings[17];
        this.promoLayout.setTag(null);
        this.promocodeText = (TextView) bindings[18];
        this.promocodeText.setTag(null);
        this.discountText = (TextView) bindings[19];
        this.discountText.setTag(null);
        this.netPriceText = (TextView) bindings[20];
        this.netPriceText.setTag(null);
        this.paidText = (TextView) bindings[21];
        this.paidText.setTag(null);
        this.remainingText = (TextView) bindings[22];
        this.remainingText.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        this.phoneView.setTag(null);
        this.addressView.setTag(null);
        this.statusView.setTag(null);
        this.noteView.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        this.setRootTag(root);
        // listeners
        this.mCallback8 = new PositionClickListener(this, 8);
        // Each listener carries the id that onItemClick switches on; which view gets which id is
        // decided in executeBindings under the 0x8 bit.
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback9 = new PositionClickListener(this, 9);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback10 = new PositionClickListener(this, 10);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback11 = new PositionClickListener(this, 11);
        this.mCallback7 = new PositionClickListener(this, 7);
        // Marks a full rebind before any variable is set, so the first pass fills the views with
        // the null-booking defaults.
        invalidateAll();
    }

    /**
     * Clicks that arrive before a view model is set, or with an id outside 1 to 11, do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read once so the null check and the call use the same reference.
        BookingDetailsViewModel viewModel = mViewModel;

        if (viewModel != null) {
            // Ids map to views as set in executeBindings: 1 avatarImage, 2 noteView, 3
            // priceLayout, 4 phoneLayout, 5 addressLayout, 6 emailLayout, 7 dateLayout, 8
            // noteLayout, 9 timeLayout, 10 dateView, 11 titleView.
            switch(sourceId) {
                case 1: {
                    viewModel.triggerBack();
                    break;
                }
                case 8: {
                    viewModel.triggerOpenCancel();
                    break;
                }
                case 6: {
                    viewModel.triggerReport();
                    break;
                }
                case 9: {
                    viewModel.triggerChangeTime();
                    break;
                }
                case 5: {
                    viewModel.triggerDirections();
                    break;
                }
                case 2: {
                    viewModel.triggerTerms();
                    break;
                }
                case 7: {
                    viewModel.triggerEdit();
                    break;
                }
                case 4: {
                    viewModel.triggerOpenRate();
                    break;
                }
                case 3: {
                    viewModel.triggerOpenReschedule();
                    break;
                }
                case 10:
                case 11: {
                    viewModel.triggerEditPackages();
                    break;
                }
            }
        }
    }

    /**
     * Booking text, image and visibility are recomputed when bit 0x2 or 0x8 is set, listeners are
     * attached only on 0x8, and the included layout rebinds on every pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass marks a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Booking booking = mBooking;
        boolean hasDiscountValue = false;
        // 0xa is booking (0x2) plus full rebind (0x8); a change to only the view model (0x4) or
        // the included layout (0x1) leaves every text untouched.
        long bookingFlags = dirtyFlags & 0xaL;
        Booking.PromoCodeData promoCodeData;
        String currencyName;
        double discountValue;
        String promocode;
        String paidValue;
        int promoVisibility;
        String netPriceValue;
        String remainingValue;
        String dateTimeValue;
        String imagePath;
        String siteName;
        String bookingStatusDesc;
        String address;

        if (bookingFlags != 0) {
            String dayFormatted;
            String dateFormatted;
            String timeFormatted;
            double totalPayedValue;
            int hasPromo;
            double totalNetPrice;
            double totalRemainigValue;
            if (booking != null) {
                dayFormatted = booking.getDayFormatted();
                dateFormatted = booking.getDateFormatted();
                currencyName = booking.getCurrencyName();
                bookingStatusDesc = booking.getBookingStatusDesc();
                totalPayedValue = booking.getTotalPayedValue();
                address = booking.getAddress();
                hasPromo = booking.getHasPromo();
                totalNetPrice = booking.getTotalNetPrice();
                siteName = booking.getSiteName();
                promoCodeData = booking.getPromoCodeData();
                totalRemainigValue = booking.getTotalRemainigValue();
                imagePath = booking.getImagePath();
                timeFormatted = booking.getTimeFormatted();
            } else {
                // With no booking every string is null and every amount 0.0, and hasPromo 0 hides
                // the promo row.
                timeFormatted = null;
                hasPromo = 0;
                totalNetPrice = 0.0;
                dayFormatted = null;
                dateFormatted = null;
                totalPayedValue = 0.0;
                currencyName = null;
                totalRemainigValue = 0.0;
                bookingStatusDesc = null;
                address = null;
                promoCodeData = null;
                imagePath = null;
                siteName = null;
            }

            String dayPrefix = dayFormatted + ", \n";
            // Amounts become text by double concatenation, so a net price of 150.0 with currency
            // name USD shows as "150.0 USD", keeping the ".0".
            String paidPrefix = totalPayedValue + " ";
            // Only a hasPromo of exactly 1 shows the promo row; any other value hides it with GONE
            // so it takes no space.
            boolean promoVisible = hasPromo == 1;
            String netPricePrefix = totalNetPrice + " ";
            String remainingPrefix = totalRemainigValue + " ";
            if (bookingFlags != 0) {
                dirtyFlags |= promoVisible ? 0x20L : 0x10L;
            }

            // A missing promo-code record counts as no discount: the code text is null and the
            // value 0.0, which selects the percentage form.
            if (promoCodeData != null) {
                discountValue = promoCodeData.getValue();
                promocode = promoCodeData.getPromocode();
            } else {
                promocode = null;
                discountValue = 0.0;
            }
            String dayAndDate = dayPrefix + dateFormatted;
            paidValue = paidPrefix + currencyName;
            promoVisibility = promoVisible ? View.VISIBLE : View.GONE;
            netPriceValue = netPricePrefix + currencyName;
            remainingValue = remainingPrefix + currencyName;
            // Any non-zero value, negative included, picks the fixed amount; exactly 0.0 picks the
            // percentage.
            if (discountValue != 0.0) {
                hasDiscountValue = true;
            }
            // 0x80: show the fixed discount amount, 0x40: show the percentage
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= hasDiscountValue ? 0x80L : 0x40L;
            }
            // For day D, date X and time T the result is "D, \nX at \nT", with the word between
            // date and time read from the R.string.at resource.
            String dateWithSpace = dayAndDate + " ";
            String dateWithAt = dateWithSpace + timeView.getResources().getString(R.string.at);
            String dateWithBreak = dateWithAt + " \n";
            dateTimeValue = dateWithBreak + timeFormatted;
        } else {
            discountValue = 0.0;
            dateTimeValue = null;
            promoVisibility = 0;
            siteName = null;
            netPriceValue = null;
            remainingValue = null;
            paidValue = null;
            bookingStatusDesc = null;
            address = null;
            promocode = null;
            currencyName = null;
            imagePath = null;
            promoCodeData = null;
        }

        String discountTextValue;
        // A percentage value of 15.0 gives "15.0%"; a null promo record gives "0.0%".
        if ((dirtyFlags & 0x40L) != 0) {
            double percentageDiscountValue;
            if (promoCodeData != null) {
                percentageDiscountValue = promoCodeData.getPercentageDiscountValue();
            } else {
                percentageDiscountValue = 0.0;
            }
            discountTextValue = String.valueOf(percentageDiscountValue) + "%";
        } else {
            discountTextValue = null;
        }
        String discountAmountValue;
        // A value of 20.0 with currency USD gives "20.0 USD".
        if ((dirtyFlags & 0x80L) != 0) {
            String discountValuePrefix = String.valueOf(discountValue) + " ";
            discountAmountValue = discountValuePrefix + currencyName;
        } else {
            discountAmountValue = null;
        }
        // The fixed amount replaces the percentage text whenever the discount value is non-zero;
        // without a booking change the text is null, but nothing is written then because the
        // setters below share this guard.
        long bindingFlags = dirtyFlags & 0xaL;
        if (bindingFlags != 0) {
            if (hasDiscountValue) {
                discountTextValue = discountAmountValue;
            }
        } else {
            discountTextValue = null;
        }

        // The callbacks never change after construction, so they are attached on a full rebind
        // only, not on every booking update.
        if ((dirtyFlags & 8) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
            this.dateLayout.setOnClickListener(mCallback7);
            this.timeLayout.setOnClickListener(mCallback9);
            this.addressLayout.setOnClickListener(mCallback5);
            this.phoneLayout.setOnClickListener(mCallback4);
            this.emailLayout.setOnClickListener(mCallback6);
            this.priceLayout.setOnClickListener(mCallback3);
            this.noteLayout.setOnClickListener(mCallback8);
            this.titleView.setOnClickListener(mCallback11);
            this.dateView.setOnClickListener(mCallback10);
            this.noteView.setOnClickListener(mCallback2);
        }
        if (bindingFlags != 0) {
            // A null imagePath is passed through when there is no booking; the third argument is
            // always null here.
            ImageUtils.loadImage(this.providerImage, imagePath, null);
            this.promoLayout.setVisibility(promoVisibility);
            TextViewBindingAdapter.setText(this.promocodeText, promocode);
            TextViewBindingAdapter.setText(this.discountText, discountTextValue);
            TextViewBindingAdapter.setText(this.netPriceText, netPriceValue);
            TextViewBindingAdapter.setText(this.paidText, paidValue);
            TextViewBindingAdapter.setText(this.remainingText, remainingValue);
            TextViewBindingAdapter.setText(this.timeView, dateTimeValue);
            TextViewBindingAdapter.setText(this.phoneView, siteName);
            TextViewBindingAdapter.setText(this.addressView, address);
            TextViewBindingAdapter.setText(this.statusView, bookingStatusDesc);
        }
        // Runs outside the guards so the included layout applies its own pending changes each time
        // this binding executes.
        executeBindingsOn(this.toolbarLayout);
    }

    /**
     * Reports pending work when this binding or the included layout has any, so waiting on this
     * binding also waits for the child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: bit 0x8 alone drives a full pass because both the 0xa mask and
            // the listener block test it.
            mDirtyFlags = 8;
        }
        // The included layout is marked fully dirty too, so it redraws all of its values on the
        // next pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Id 2 goes to setBooking and 15 to setViewModel, the same ids each setter passes to
     * notifyPropertyChanged; any other id returns false and changes nothing, and a value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setBooking((Booking) variable);
        }
        else if (15 == variableId) {
            setViewModel((BookingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the same booking again still marks 0x2 and recomputes every booking text on the next
     * pass.
     */
    @Override
    public void setBooking(Booking booking) {
        this.mBooking = booking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is never tested in executeBindings; a new view model still takes effect at once
     * because onItemClick reads mViewModel on each click.
     */
    @Override
    public void setViewModel(BookingDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * A change reported for local field 0, the included LoadingStateBinding, sets bit 0x1 through
     * onChangeContent; the result of true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((LoadingStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(LoadingStateBinding content, int fieldId) {
        // Only field id 0 counts as a change; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The included layout gets the same lifecycle owner, so its bindings follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    // 0x1 content, 0x2 booking, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
