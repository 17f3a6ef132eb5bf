/*
 * Callers supply a booking and a view model through setVariable or the typed setters. Each setter
 * records its own bit under the instance lock and then calls requestRebind, while changes reported
 * for the two included bindings arrive through onFieldChange. executeBindings copies and clears
 * the flags in one synchronized step, derives strings and visibilities from the booking into
 * locals, and writes views only when the booking or full-rebind bit is set. Listeners are attached
 * on full-rebind passes only, and they find the current view model at tap time through
 * onItemClick. Both includes are bound at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.UserAddress;
import com.evrivo.glamera.data.model.other.CreateBooking;
import com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel;
import com.evrivo.glamera.utils.ImageUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;

/**
 * Data binding for the booking summary screen. It turns a CreateBooking into text and visibility
 * on the inherited and private views, and routes eight click listeners to the view model. All work
 * waits until executeBindings() runs, guided by the dirtyFlags bit set.
 */
public class BookingSummaryBinding extends BookingStepTwoBinding implements PositionClickListener.ItemClickListener {

    /**
     * Lists the two layouts included inside slot 0 and the slots they occupy, so mapBindings hands
     * them back as binding objects rather than plain views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps layout ids of views that have no binding expression to fixed slots 35 to 47, so
     * mapBindings can place them in the array the constructor reads by index.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * One bit per pending change. 0x1 is the toolbar include, 0x2 the loading include, 0x4 the
     * booking, 0x8 the view model and 0x10 a full rebind. Higher bits are per-pass branch markers
     * set inside executeBindings(). Starting at -1 marks everything dirty until invalidateAll() replaces it with 0x10.
     */
    private long dirtyFlags = -1L;
    /**
     * Slot 0, the root container under which both layouts are included.
     */
    private final LinearLayout summaryContainer;

    private final TextView bookingDateText;

    /**
     * Visible only while the promo code is null or empty, the opposite of promoCodeContainer.
     */
    private final LinearLayout promoContainer;

    /**
     * Tapping it reaches triggerShowWalletEvent through mCallback3.
     */
    private final TextView editText;

    /**
     * Visible only when a non-empty promo code is set; promoCodeText shows that code.
     */
    private final LinearLayout promoCodeContainer;

    private final TextView promoCodeText;

    /**
     * Tapping it reaches triggerClearCart through mCallback5.
     */
    private final TextView clearCartText;

    /**
     * Shows the wallet balance followed by the currency, e.g. "12.5 EUR".
     */
    private final TextView walletAmountText;

    /**
     * Shares promoAppliedVisibility with promoCodeContainer, so it is hidden whenever the promo
     * code is null or empty.
     */
    private final LinearLayout walletContainer;

    /**
     * Hides the inherited totalText of the same name; this one shows the plain amount, while
     * super.totalText shows the total with tax and delivery.
     */
    private final TextView totalText;

    /**
     * Shows the discount value followed by discountType rather than the currency.
     */
    private final TextView discountText;

    private final RoundedImageView providerImage;

    /**
     * Shown together with locationContainer only while editingBooking is true, that is, when
     * editBookingType is 1 or 2.
     */
    private final View locationDivider;

    private final LinearLayout locationContainer;

    /**
     * Shown together with closeContainer and providerDivider only when the booking is done in the
     * home; tapping closeContainer reaches triggerClose.
     */
    private final View paymentDivider;

    private final LinearLayout closeContainer;

    /**
     * Shows the user address location; hidden when the address is null or its id is 0.
     */
    private final TextView locationText;

    private final TextView providerNameText;

    private final View providerDivider;

    /**
     * Visible only when providerLat is non-zero; tapping it reaches triggerRefresh.
     */
    private final LinearLayout refreshContainer;

    private final TextView providerAddressText;

    /**
     * Tapping it reaches triggerShowErrorEvent; this binding never sets its visibility.
     */
    private final LinearLayout errorContainer;

    /**
     * Shown only for a non-null, non-empty booking note, and retryText follows the same rule.
     */
    private final TextView bookingNoteText;

    private final TextView retryText;

    /**
     * Tapping it reaches triggerShowPromoEvent; this binding never sets its visibility.
     */
    private final LinearLayout promoEntryContainer;
    /**
     * Created in the constructor and attached only on full-rebind passes. The field numbers differ
     * from the sourceIds they carry, e.g. mCallback1 carries 8 and mCallback7 carries 1.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback4;

    static {
        // 48 is the slot count, the same value passed to mapBindings, so every index the
        // constructor reads must be below it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(48);
        // The included toolbar and loading-state layouts land in slots 33 and 34, which the
        // constructor casts to ToolbarBinding and LoadingStateBinding.
        INCLUDES.setIncludes(0, new String[]{"toolbar_transparent", "content_general"}, new int[]{33, 34}, new int[]{R.layout.toolbar_transparent, R.layout.content_general});
        // Views in slots 35 to 47 reach this class only through fields that the base constructor
        // assigns.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.loading, 35);
        VIEWS_WITH_IDS.put(R.id.cb_virus_free, 36);
        VIEWS_WITH_IDS.put(R.id.services_recycler_view, 37);
        VIEWS_WITH_IDS.put(R.id.et_promo_code, 38);
        VIEWS_WITH_IDS.put(R.id.wallet_container, 39);
        VIEWS_WITH_IDS.put(R.id.tv_wallet_hint, 40);
        VIEWS_WITH_IDS.put(R.id.tv_tax, 41);
        VIEWS_WITH_IDS.put(R.id.required_amount, 42);
        VIEWS_WITH_IDS.put(R.id.tv_required_amount, 43);
        VIEWS_WITH_IDS.put(R.id.wallet_hint, 44);
        VIEWS_WITH_IDS.put(R.id.tv_remaining_amount, 45);
        VIEWS_WITH_IDS.put(R.id.payment_methods, 46);
        VIEWS_WITH_IDS.put(R.id.payment_methods_recycler_view, 47);
    }

    /**
     * mapBindings walks the inflated tree under root and returns a 48-slot array indexed by the
     * slot numbers from the layout and the static block; the private constructor then picks views
     * out by index.
     */
    public BookingSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, INCLUDES, VIEWS_WITH_IDS));
    }

    private BookingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // Each cast index must match the slot mapBindings assigned, or the cast throws
        // ClassCastException or picks up the wrong view.
        super(bindingComponent, root, 2
                , (Button) bindings[32]
                , (CheckBox) bindings[36]
                , (LoadingStateBinding) bindings[34]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[20]
                , (EditText) bindings[38]
                , (ToolbarBinding) bindings[33]
                , (SpinKitView) bindings[35]
                , (LinearLayout) bindings[46]
                , (RecyclerView) bindings[47]
                , (LinearLayout) bindings[42]
                , (RecyclerView) bindings[37]
                , (TextView) bindings[26]
                , (TextView) bindings[45]
                , (TextView) bindings[43]
                , (TextView) bindings[41]
                , (TextView) bindings[19]
                , (TextView) bindings[31]
                , (TextView) bindings[21]
                , (TextView) bindings[40]
                , (TextView) bindings[23]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[44]
        );
        // Each captured view has its tag cleared, and each include is registered with
        // setContainedBinding so it takes part in this binding's passes.
        confirmButton.setTag(null);
        setContainedBinding(toolbarLayout);
        virusFreeCheckBox.setTag(null);
        promoCodeInput.setTag(null);
        setContainedBinding(detailsLayout);
        summaryContainer = (LinearLayout) bindings[0];
        summaryContainer.setTag(null);
        bookingDateText = (TextView) bindings[1];
        bookingDateText.setTag(null);
        promoContainer = (LinearLayout) bindings[10];
        promoContainer.setTag(null);
        editText = (TextView) bindings[11];
        editText.setTag(null);
        promoCodeContainer = (LinearLayout) bindings[12];
        promoCodeContainer.setTag(null);
        promoCodeText = (TextView) bindings[13];
        promoCodeText.setTag(null);
        clearCartText = (TextView) bindings[14];
        clearCartText.setTag(null);
        walletAmountText = (TextView) bindings[15];
        walletAmountText.setTag(null);
        walletContainer = (LinearLayout) bindings[16];
        walletContainer.setTag(null);
        totalText = (TextView) bindings[17];
        totalText.setTag(null);
        discountText = (TextView) bindings[18];
        discountText.setTag(null);
        providerImage = (RoundedImageView) bindings[2];
        providerImage.setTag(null);
        locationDivider = (View) bindings[24];
        locationDivider.setTag(null);
        locationContainer = (LinearLayout) bindings[25];
        locationContainer.setTag(null);
        paymentDivider = (View) bindings[27];
        paymentDivider.setTag(null);
        closeContainer = (LinearLayout) bindings[28];
        closeContainer.setTag(null);
        locationText = (TextView) bindings[29];
        locationText.setTag(null);
        providerNameText = (TextView) bindings[3];
        providerNameText.setTag(null);
        providerDivider = (View) bindings[30];
        providerDivider.setTag(null);
        refreshContainer = (LinearLayout) bindings[4];
        refreshContainer.setTag(null);
        providerAddressText = (TextView) bindings[5];
        providerAddressText.setTag(null);
        errorContainer = (LinearLayout) bindings[6];
        errorContainer.setTag(null);
        bookingNoteText = (TextView) bindings[7];
        bookingNoteText.setTag(null);
        retryText = (TextView) bindings[8];
        retryText.setTag(null);
        promoEntryContainer = (LinearLayout) bindings[9];
        promoEntryContainer.setTag(null);
        // These five views are inherited fields assigned by the super constructor; only their tags
        // are cleared here.
        priceText.setTag(null);
        remainingAmountText.setTag(null);
        subtotalText.setTag(null);
        promoText.setTag(null);
        // The super prefix is needed because this class declares its own totalText, which hides
        // the inherited one.
        super.totalText.setTag(null);
        setRootTag(root);
        // Each listener calls onItemClick on this binding with its sourceId; the ids 1 to 8 are
        // each used exactly once.
        this.mCallback1 = new PositionClickListener(this, 8);
        this.mCallback5 = new PositionClickListener(this, 6);
        this.mCallback6 = new PositionClickListener(this, 7);
        this.mCallback2 = new PositionClickListener(this, 3);
        this.mCallback3 = new PositionClickListener(this, 5);
        this.mCallback8 = new PositionClickListener(this, 4);
        this.mCallback7 = new PositionClickListener(this, 1);
        this.mCallback4 = new PositionClickListener(this, 2);
        // invalidateAll() sets the full-rebind bit 0x10. That is the only bit that attaches the click
        // listeners in executeBindings(), so it must run after the callbacks are created.
        invalidateAll();
    }

    /**
     * Field id 0 signals a change to the whole included loading binding. Only then is 0x2 set and
     * true returned, so the base class requests a rebind; any other field id returns false and
     * changes nothing.
     */
    private boolean onPaymentSummaryChanged(LoadingStateBinding PaymentSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same contract as onPaymentSummaryChanged, but for the toolbar include and bit 0x1.
     */
    private boolean onProfileHeaderChanged(ToolbarBinding ProfileHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId 0 is cast to the toolbar binding and 1 to the loading-state binding; any other
     * index returns false. executeBindings never tests bits 0x1 and 0x2, and its final calls bind
     * both includes on every pass regardless.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProfileHeaderChanged((ToolbarBinding) object, fieldId);
            case 1:
                return onPaymentSummaryChanged((LoadingStateBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner to both includes, so their own observation follows the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailsLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 3 routes to setBooking and id 15 to setViewModel, the same ids the setters pass to
     * notifyPropertyChanged. Any other id returns false, telling the caller the variable does not
     * belong here. An object of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setBooking((CreateBooking) variable);
                break;
            case 15:
                setViewModel((BookingStepTwoViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Assigns the inherited field before marking 0x4, so the pass started by requestRebind reads
     * the new booking; views change only when that pass runs. A null booking is accepted, and
     * executeBindings then falls back to zeros and nulls.
     */
    @Override
    public void setBooking(CreateBooking booking) {
        this.booking = booking;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BookingStepTwoViewModel viewModel) {
        // Only 0x8 is set, and executeBindings() reads no view-model-derived values. A new view model therefore
        // changes only what the click handlers call, not what is shown.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Each case reads this.viewModel at tap time, so a view model set after binding is still
     * reached. A sourceId that matches no case does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Each case is guarded on a null viewModel, so taps before setViewModel are silently
        // dropped. sourceIds come from the constructor: 8 confirmButton, 3 retryText, 5 editText,
        // 6 clearCartText, 7 closeContainer, 4 promoEntryContainer, 1 refreshContainer, 2
        // errorContainer.
        switch (sourceId) {
            case 8: {
                // Copying the field into a local keeps the null check and the call on the same
                // reference, even if setViewModel runs in between.
                com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.triggerScrollToTop();
                }
                break;
            }
            case 6: {
                com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.triggerClearCart();
                }
                break;
            }
            case 7: {
                com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.triggerClose();
                }
                break;
            }
            case 3: {
                com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.triggerRetry();
                }
                break;
            }
            case 5: {
                com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.triggerShowWalletEvent();
                }
                break;
            }
            case 4: {
                com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.triggerShowPromoEvent();
                }
                break;
            }
            case 1: {
                com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.triggerRefresh();
                }
                break;
            }
            case 2: {
                com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.triggerShowErrorEvent();
                }
                break;
            }
        }
    }

    /**
     * Bits above 0x10 are set only on the local copy and are never stored back into dirtyFlags.
     * They record which branch this pass took for each condition, and they vanish when the pass
     * ends.
     */
    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh bit
        // and schedules another pass rather than being lost.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every value in this pass comes from the same booking reference.
        CreateBooking booking = this.booking;
        // 8 is View.GONE; the 0 used for shown views is View.VISIBLE.
        int goneVisibility = 8;
        // Used as the after-promo amount when booking is null.
        double defaultAmountAfterPromo = 0.0;
        // Stays false unless the visibility block runs; below, it decides whether the plain amount
        // replaces the after-promo text.
        boolean promoCodeMissing = false;
        // 0x4 marks a new booking, 0x10 a full rebind
        long bookingDirty = localDirtyFlags & 0x14L;
        int taxVisibility;
        String bookingDateTimeStr;
        boolean bookingNoteNull;
        int editBookingType;
        String providerName;
        String providerAddress;
        String currency;
        String amountStr;
        String walletBalanceStr;
        boolean singleEditBooking;
        String promoCode;
        String discountStr;
        UserAddress userAddress;
        String taxAmountStr;
        boolean promoCodeNull;
        boolean userAddressNull;
        String paidAmountStr;
        String totalWithTaxStr;
        String userLocation;
        int providerLocationVisibility;
        String bookingNote;
        String providerImageUrl;
        int homeVisibility;
        // Every derived value comes from the booking alone, so it is recomputed only when 0x4 or
        // 0x10 is set.
        if (bookingDirty != 0L) {
            double bookingPaidAmount;
            double precentageTax;
            double providerLat;
            boolean doneInHome;
            String taxAmount;
            String totalWithTaxAndDeliveryWithoutWalletDeduction;
            String discountType;
            double amount;
            double walletBalance;
            double discountValue;
            String bookingTime12Format;
            String formattedDate;
            if (booking != null) {
                bookingPaidAmount = booking.getBookingPaidAmount();
                bookingNote = booking.getBookingNote();
                precentageTax = booking.getPrecentageTax();
                userAddress = booking.getUserAddress();
                promoCode = booking.getPromoCode();
                providerLat = booking.getProviderLat();
                taxAmount = booking.getTaxAmount();
                totalWithTaxAndDeliveryWithoutWalletDeduction = booking.getTotalWithTaxAndDeliveryWithoutWalletDeduction();
                currency = booking.getCurrency();
                discountType = booking.getDiscountType();
                doneInHome = booking.isDoneInHome();
                amount = booking.getAmount();
                walletBalance = booking.getWalletBalance();
                providerName = booking.getProviderName();
                discountValue = booking.getDiscountValue();
                editBookingType = booking.getEditBookingType();
                formattedDate = booking.getFormattedDate();
                providerImageUrl = booking.getProviderImage();
                providerAddress = booking.getProviderAddress();
                bookingTime12Format = booking.getBookingTime12Format();
            } else {
                walletBalance = 0.0;
                discountValue = 0.0;
                bookingPaidAmount = 0.0;
                amount = 0.0;
                precentageTax = 0.0;
                providerLat = 0.0;
                formattedDate = null;
                totalWithTaxAndDeliveryWithoutWalletDeduction = null;
                currency = null;
                editBookingType = 0;
                taxAmount = null;
                bookingNote = null;
                userAddress = null;
                promoCode = null;
                doneInHome = false;
                providerName = null;
                providerImageUrl = null;
                providerAddress = null;
                discountType = null;
                bookingTime12Format = null;
            }
            if (bookingDirty != 0L) {
                localDirtyFlags |= doneInHome ? 0x40000L : 0x20000L;
            }
            // A null note takes bit 0x40000000 and is treated as empty in the visibility block; a
            // non-null note takes 0x20000000, which lets the isEmpty check below run.
            bookingNoteNull = bookingNote == null;
            // This is an exact comparison, so any non-zero percentage, including a negative one,
            // counts as having tax.
            boolean hasTax = precentageTax != 0.0;
            userAddressNull = userAddress == null;
            promoCodeNull = promoCode == null;
            // A providerLat of exactly 0.0 means no provider location, which hides
            // refreshContainer.
            boolean hasProviderLocation = providerLat != 0.0;
            homeVisibility = doneInHome ? 0 : 8;
            // Type 1 alone makes editingBooking true; type 2 is checked later, and only on the
            // not-1 branch marked by 0x8000000.
            singleEditBooking = editBookingType == 1;
            if ((localDirtyFlags & 0x14L) != 0L) {
                if (bookingNoteNull) {
                    localDirtyFlags |= 0x40000000L;
                } else {
                    localDirtyFlags |= 0x20000000L;
                }
            }
            if ((localDirtyFlags & 0x14L) != 0L) {
                localDirtyFlags |= hasTax ? 0x1000L : 0x800L;
            }
            if ((localDirtyFlags & 0x14L) != 0L) {
                // A non-null address takes 0x80, which enables the id check below; a null address
                // counts as missing outright.
                if (userAddressNull) {
                    localDirtyFlags |= 0x100L;
                } else {
                    localDirtyFlags |= 0x80L;
                }
            }
            if ((localDirtyFlags & 0x14L) != 0L) {
                // A non-null code takes 0x20, which enables the isEmpty check below.
                if (promoCodeNull) {
                    localDirtyFlags |= 0x40L;
                } else {
                    localDirtyFlags |= 0x20L;
                }
            }
            if ((localDirtyFlags & 0x14L) != 0L) {
                localDirtyFlags |= hasProviderLocation ? 0x400000L : 0x200000L;
            }
            if ((localDirtyFlags & 0x14L) != 0L) {
                localDirtyFlags |= singleEditBooking ? 0x10000000L : 0x8000000L;
            }
            // The address location, or null when there is no address.
            userLocation = userAddress != null ? userAddress.getLocation() : null;
            // Amounts use Java's default double formatting joined by one space, so 25 and "EUR"
            // give "25.0 EUR"; a null currency prints as the word null.
            paidAmountStr = bookingPaidAmount + " " + currency;
            taxVisibility = hasTax ? 0 : 8;
            providerLocationVisibility = hasProviderLocation ? 0 : 8;
            // taxAmount is already a string from the booking and is joined to the currency
            // unchanged.
            taxAmountStr = taxAmount + " " + currency;
            // Joined the same way; super.totalText shows this string.
            totalWithTaxStr = totalWithTaxAndDeliveryWithoutWalletDeduction + " " + currency;
            amountStr = amount + " " + currency;
            walletBalanceStr = walletBalance + " " + currency;
            // The discount value is followed by discountType rather than the currency.
            discountStr = discountValue + " " + discountType;
            // Joins the formatted date, the localized R.string.at text and the 12-hour time with
            // single spaces, using bookingDateText's resources.
            bookingDateTimeStr = formattedDate + " " + bookingDateText.getResources().getString(R.string.at) + " " + bookingTime12Format;
        } else {
            bookingDateTimeStr = null;
            promoCode = null;
            bookingNote = null;
            walletBalanceStr = null;
            discountStr = null;
            singleEditBooking = false;
            amountStr = null;
            bookingNoteNull = false;
            taxVisibility = 0;
            currency = null;
            editBookingType = 0;
            homeVisibility = 0;
            providerImageUrl = null;
            totalWithTaxStr = null;
            taxAmountStr = null;
            paidAmountStr = null;
            userAddressNull = false;
            promoCodeNull = false;
            userAddress = null;
            providerLocationVisibility = 0;
            userLocation = null;
            providerName = null;
            providerAddress = null;
        }
        boolean bookingNoteEmpty;
        // Only a non-null note (bit 0x20000000) is tested for emptiness here; the null case
        // becomes true in the visibility block.
        if ((localDirtyFlags & 0x20000000L) != 0L && bookingNote != null) {
            bookingNoteEmpty = bookingNote.isEmpty();
        } else {
            bookingNoteEmpty = false;
        }
        boolean addressMissing;
        // An address that exists but has id 0 counts as missing, just like a null one, so its
        // location text is hidden even when present.
        if ((localDirtyFlags & 0x80L) != 0L && (userAddress != null ? userAddress.getId() : 0) == 0) {
            addressMissing = true;
        } else {
            addressMissing = false;
        }
        boolean editingBooking;
        // Type 2 is tested only when type 1 did not match. Type 1 is raised to true in the
        // visibility block, so both types show the location views.
        if ((localDirtyFlags & 0x8000000L) != 0L && editBookingType == 2) {
            editingBooking = true;
        } else {
            editingBooking = false;
        }
        boolean promoCodeEmpty;
        // Null codes skip this test and are set to empty in the visibility block.
        if ((localDirtyFlags & 0x20L) != 0L && promoCode != null) {
            promoCodeEmpty = promoCode.isEmpty();
        } else {
            promoCodeEmpty = false;
        }
        long visibilityDirty = localDirtyFlags & 0x14L;
        int promoAppliedVisibility;
        int promoEntryVisibility;
        int editVisibility;
        int addressVisibility;
        int noteVisibility;
        // Merges each null case into its empty or missing case, so null and empty values show the
        // same views.
        if (visibilityDirty != 0L) {
            if (promoCodeNull) {
                promoCodeEmpty = true;
            }
            if (userAddressNull) {
                addressMissing = true;
            }
            if (singleEditBooking) {
                editingBooking = true;
            }
            if (bookingNoteNull) {
                bookingNoteEmpty = true;
            }
            if (visibilityDirty != 0L) {
                // 0x2000, set for a non-empty code, is the bit that later enables the after-promo
                // amount.
                if (promoCodeEmpty) {
                    localDirtyFlags = localDirtyFlags | 0x4000L | 0x1000000L | 0x4000000L;
                } else {
                    localDirtyFlags = localDirtyFlags | 0x2000L | 0x800000L | 0x2000000L;
                }
            }
            if ((localDirtyFlags & 0x14L) != 0L) {
                localDirtyFlags |= addressMissing ? 0x10000L : 0x8000L;
            }
            if ((localDirtyFlags & 0x14L) != 0L) {
                localDirtyFlags |= editingBooking ? 0x100000L : 0x80000L;
            }
            if ((localDirtyFlags & 0x14L) != 0L) {
                localDirtyFlags |= bookingNoteEmpty ? 0x400L : 0x200L;
            }
            // Copied out of the block so the amount choice below can see it.
            promoCodeMissing = promoCodeEmpty;
            // Note views show only for a non-empty note.
            noteVisibility = !bookingNoteEmpty ? 0 : goneVisibility;
            // Applied-code and entry views are opposites: a code "SAVE" gives 0 for applied and 8
            // for entry, while null or "" gives the reverse.
            promoAppliedVisibility = promoCodeEmpty ? 8 : 0;
            promoEntryVisibility = promoCodeEmpty ? 0 : 8;
            // Editing type 1 or 2 shows the location views; any other type hides them.
            editVisibility = editingBooking ? 0 : 8;
            // A missing address hides locationText.
            addressVisibility = addressMissing ? 8 : 0;
        } else {
            addressVisibility = 0;
            promoEntryVisibility = 0;
            editVisibility = 0;
            promoAppliedVisibility = 0;
            noteVisibility = 0;
        }
        String amountAfterPromoStr;
        // Computed only when a promo code is set; with no booking the default 0.0 is used.
        if ((localDirtyFlags & 0x2000L) != 0L) {
            amountAfterPromoStr = (booking != null ? booking.getAmountAfterPromo() : defaultAmountAfterPromo) + " " + currency;
        } else {
            amountAfterPromoStr = null;
        }
        long bindDirty = 0x14L & localDirtyFlags;
        // With no promo code, the plain amount string replaces the after-promo text, so amount 40
        // and "EUR" put "40.0 EUR" in both remainingAmountText and subtotalText.
        if (bindDirty != 0L) {
            if (promoCodeMissing) {
                amountAfterPromoStr = amountStr;
            }
        } else {
            amountAfterPromoStr = null;
        }
        // Only the full-rebind bit attaches listeners. A booking change alone leaves them as they
        // are, and they read the view model at tap time.
        if ((localDirtyFlags & 0x10L) != 0) {
            this.confirmButton.setOnClickListener(this.mCallback1);
            this.editText.setOnClickListener(this.mCallback3);
            this.clearCartText.setOnClickListener(this.mCallback5);
            this.closeContainer.setOnClickListener(this.mCallback6);
            this.refreshContainer.setOnClickListener(this.mCallback7);
            this.errorContainer.setOnClickListener(this.mCallback4);
            this.retryText.setOnClickListener(this.mCallback2);
            this.promoEntryContainer.setOnClickListener(this.mCallback8);
        }
        // All view writes need the booking or full-rebind bit, so a view model or include change
        // on its own writes nothing here.
        if (bindDirty != 0L) {
            this.virusFreeCheckBox.setVisibility(taxVisibility);
            this.promoCodeInput.setVisibility(taxVisibility);
            TextViewBindingAdapter.setText(this.bookingDateText, bookingDateTimeStr);
            this.promoContainer.setVisibility(promoEntryVisibility);
            this.promoCodeContainer.setVisibility(promoAppliedVisibility);
            TextViewBindingAdapter.setText(this.promoCodeText, promoCode);
            TextViewBindingAdapter.setText(this.walletAmountText, walletBalanceStr);
            this.walletContainer.setVisibility(promoAppliedVisibility);
            TextViewBindingAdapter.setText(this.totalText, amountStr);
            TextViewBindingAdapter.setText(this.discountText, discountStr);
            // Runs on every booking rebind, passing the loading indicator along with the image
            // URL.
            ImageUtils.loadImage(this.providerImage, providerImageUrl, loadingIndicator);
            this.locationDivider.setVisibility(editVisibility);
            this.locationContainer.setVisibility(editVisibility);
            this.paymentDivider.setVisibility(homeVisibility);
            this.closeContainer.setVisibility(homeVisibility);
            TextViewBindingAdapter.setText(this.locationText, userLocation);
            this.locationText.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.providerNameText, providerName);
            this.providerDivider.setVisibility(homeVisibility);
            this.refreshContainer.setVisibility(providerLocationVisibility);
            TextViewBindingAdapter.setText(this.providerAddressText, providerAddress);
            TextViewBindingAdapter.setText(this.bookingNoteText, bookingNote);
            this.bookingNoteText.setVisibility(noteVisibility);
            this.retryText.setVisibility(noteVisibility);
            TextViewBindingAdapter.setText(this.priceText, paidAmountStr);
            // remainingAmountText and subtotalText receive the same string.
            TextViewBindingAdapter.setText(this.remainingAmountText, amountAfterPromoStr);
            TextViewBindingAdapter.setText(this.subtotalText, amountAfterPromoStr);
            TextViewBindingAdapter.setText(this.promoText, taxAmountStr);
            // super.totalText gets the total with tax and delivery, while this class's totalText
            // got the plain amount above.
            TextViewBindingAdapter.setText(super.totalText, totalWithTaxStr);
        }
        // Both includes are bound on every pass, even when no local bit was set.
        executeBindingsOn(this.detailsLayout);
        executeBindingsOn(this.toolbarLayout);
    }

    /**
     * Returns true when this binding's flags are set or when either include has pending changes of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (detailsLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x10 instead of OR-ing it, which drops other pending bits. None of them are needed,
     * because 0x10 recomputes every booking value through the 0x14 mask and reattaches the
     * listeners. Both includes are invalidated before the rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        detailsLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

}
