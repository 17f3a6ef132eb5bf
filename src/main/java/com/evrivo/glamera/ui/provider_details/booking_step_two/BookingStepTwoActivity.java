/*
 * Drives the second booking step, where the user reviews the services and price, picks a payment
 * method, adds a note, promo code or address, and confirms either a new booking or an edit of an
 * existing one. The booking arrives wrapped in the launch intent and is held in one mutable field
 * that every handler reads and changes. Any change to it is re-rendered the same way: the handler
 * calls requestPricing, which asks the view model for the wallet, and onWalletResult feeds the
 * balance into updateWalletBalance and then updatePriceDisplay. Confirming runs
 * validateBookingDetails, then either submits at once for cash or opens the online payment sheet
 * and submits from onPaymentFinish. The result arrives in onBookingResult, which opens the success
 * screen.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_two;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.enums.SocketContent;
import com.evrivo.glamera.data.enums.UserFlowActionTypes;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.UserAddress;
import com.evrivo.glamera.data.model.other.CreateBooking;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.PaymentMethod;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.data.remote.request.CreateBookingRequest;
import com.evrivo.glamera.data.remote.response.CreateBookingResponse;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;
import com.evrivo.glamera.data.remote.response.PromoCodeResponse;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_two.add_note.AddBookingNotePopUp;
import com.evrivo.glamera.ui.provider_details.success_booking.SuccessBookingActivity;
import com.evrivo.glamera.ui.shared.user_addresses.UserAddressesActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.MapUtils;
import com.evrivo.glamera.utils.ViewUtils;

import app.ui.BaseActivity;
import app.analytics.FacebookLogger;
import app.analytics2.AnalyticsEvents;
import app.databinding.BookingStepTwoBinding;
import payment.launcher.AddressDetails;
import payment.launcher.PaymentCallback;
import payment.launcher.PaymentLauncher;
import payment.launcher.PaymentResult;
import analytics.Analytics;
import tracking.UserFlowTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * The activity is also the listener for service taps, payment-method taps and the payment sheet's
 * outcome. The adapter listeners are attached in onStart and removed in onStop.
 */
public class BookingStepTwoActivity extends BaseActivity<BookingStepTwoBinding, BookingStepTwoViewModel>
        implements ServiceAdapter.OnServiceSelectedListener,
        PaymentMethodAdapter.OnPaymentMethodSelectedListener, PaymentCallback  {

    /**
     * This is the working copy of the booking, unwrapped in restoreBookingFromIntent. Every price,
     * validation and request method reads and changes it, so it must be set before any of them
     * run.
     */
    private CreateBooking booking;
    /**
     * Cash is always at position 0 and online payment, when offered, at position 1. The adapter's
     * selected index and onPaymentMethodSelected both rely on this order.
     */
    private List<PaymentMethod> paymentMethods = new ArrayList<>();
    private ServiceAdapter servicesAdapter;
    private PaymentMethodAdapter paymentAdapter;

    /**
     * It supplies the logged-in user and country info. It is read during onBeforeSetup through
     * logBeginCheckout, so it must already be set by then.
     */
    AppPreferences preferences;
    Analytics analyticsTracker;

    /**
     * The order matters. The booking is restored first because every later step reads it, and the
     * payment list is filled before its adapter is built. refreshPricing then starts the first
     * pricing round trip, so the screen is drawn from server data and not only from the intent.
     */
    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        restoreBookingFromIntent();
        setupServicesAdapter();
        initPaymentMethods();
        setupPaymentAdapter();
        refreshPricing();
        logBeginCheckout();

    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_step_two;
    }

    @Override
    public BookingStepTwoViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(BookingStepTwoViewModel.class);
    }

    /**
     * Each view-model stream is sent to exactly one handler. The three result streams (promo,
     * booking and wallet) carry DataSource values. The other streams are Void events that only
     * trigger an action.
     */
    @Override
    protected void initObservers() {
        getViewModel().getPromoCodeResult().observe(this, this::onPromoResult);
        getViewModel().getBookingResult().observe(this, this::onBookingResult);
        getViewModel().getRefreshEvent().observe(this, this::openMap);
        getViewModel().getShowPromoEvent().observe(this, this::returnToProvider);
        getViewModel().getShowWalletEvent().observe(this, this::onApplyPromoClicked);
        getViewModel().getClearCartEvent().observe(this, this::onRemovePromoClicked);
        getViewModel().getCloseEvent().observe(this, this::openAddressPicker);
        getViewModel().getShowErrorEvent().observe(this, this::onAddNoteClicked);
        getViewModel().getRetryEvent().observe(this, this::onRemoveNoteClicked);
        getViewModel().getScrollToTopEvent().observe(this, this::onPlaceOrderClicked);
        getViewModel().getWalletResult().observe(this, this::onWalletResult);
    }

    /**
     * The view model is bound to both the root layout and the included details layout, and the
     * lifecycle owner is set so LiveData-backed bindings refresh on their own.
     */
    @Override
    protected void onAfterSetup() {
        super.onAfterSetup();
        getBinding().setViewModel(getViewModel());
        getBinding().setLifecycleOwner(this);
        getBinding().detailsLayout.setViewModel(getViewModel());
    }

    /**
     * The booking is wrapped with Parceler and stored inside a Bundle extra. Both the extra and
     * the parcelable inside it use the key "createBooking", and restoreBookingFromIntent reads
     * both levels with that same key.
     */
    public static void launch(Activity activity, CreateBooking booking) {
        Intent intent = new Intent(activity, BookingStepTwoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("createBooking", Parcels.wrap(booking));
        intent.putExtra("createBooking", bundle);
        activity.startActivity(intent);
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarLayout.toolbar);
        setTitle("");

        getBinding().toolbarLayout.backButton.setOnClickListener(
                v -> onBackClicked(v)
        );

        getBinding().toolbarLayout.titleText.setText(getResources().getString(R.string.review_and_confirm));

        getBinding().toolbarLayout.subtitleText.setText(getResources().getString(R.string.step_two));
    }

    /**
     * If the extra is missing, booking stays null and the next setup steps fail when they read it.
     * The activity therefore has to be started through launch.
     */
    private void restoreBookingFromIntent() {
        Bundle bundle = getIntent().getBundleExtra("createBooking");
        if (bundle != null) {
            booking = Parcels.unwrap(bundle.getParcelable("createBooking"));
            // The VAT label is changed only for a non-zero rate and shows one decimal. For
            // example, a tax of 15 gives the vat string followed by "( 15.0% )".
            if (booking.getPrecentageTax() != 0)
                getBinding().vatLabel.setText(getString(R.string.vat) + " ( " + String.format("%.1f", booking.getPrecentageTax()) + "% ) ");
        }
    }

    /**
     * The adapter gets the booking's own sub-tag list, so removing an item from that list in
     * onServiceSelected changes what the adapter shows.
     */
    private void setupServicesAdapter() {
        ViewUtils.setupLinearLayout(getBinding().servicesRecycler, true);

        servicesAdapter = new ServiceAdapter(booking.getSubTags());
        servicesAdapter.setHasStableIds(true);
        getBinding().servicesRecycler.setAdapter(servicesAdapter);
    }

    /**
     * Cash is always added. The online card option is added only when the booking accepts online
     * payment, which gives a list of one or two entries.
     */
    private void initPaymentMethods() {
        paymentMethods.add(new PaymentMethod(1, getResources().getString(R.string.cash), "CASH", getResources().getDrawable(R.drawable.ic_cash)));
        if (booking.isAcceptOnlinePayment()) {
            preferences.getCountryInfo();
            paymentMethods.add(new PaymentMethod(1, getResources().getString(R.string.visa_mater), "VISA_MASTER", getResources().getDrawable(R.drawable.ic_tabs)));
        }
    }

    /**
     * Only a stored "CASH" title preselects a row, index 0, which is where initPaymentMethods puts
     * cash. Any other title, or no title, leaves the selection at -1, meaning nothing is selected.
     */
    private void setupPaymentAdapter() {
        int selectedPaymentMethod = -1;
        if (booking.getPaymentMethodTitle() != null && !booking.getPaymentMethodTitle().isEmpty())
            if (booking.getPaymentMethodTitle().equals("CASH")) {
                selectedPaymentMethod = 0;
            }

        ViewUtils.setupLinearLayout(getBinding().paymentMethodsRecycler, false);

        paymentAdapter = new PaymentMethodAdapter(paymentMethods, selectedPaymentMethod);
        paymentAdapter.setHasStableIds(true);
        getBinding().paymentMethodsRecycler.setAdapter(paymentAdapter);
    }

    /**
     * Sets the confirm button text and the visibility of the total, remaining and refund rows, and
     * for edits it also sets the require-payment flag and the required amount that later
     * validation, payment and the request read. Edit types 1 and 2 compare the new price with what
     * was already paid. All other types are treated as a new booking and priced from the total
     * with tax and delivery.
     */
    private void updatePriceDisplay() {

        if (booking.getEditBookingType() == 1 ||
                booking.getEditBookingType() == 2) {

            // Something has already been paid, so only the difference is charged. For example,
            // paid 100 and a new amount of 150 gives 50 to pay. Paid 150 and an amount of 120
            // gives -30, which falls to the refund branch with 30 returned.
            if (booking.getBookingPaidAmount() != 0) {
                double amountToPay;
                double amountToReturn;

                // With a promo the comparison uses the amount after the promo; without one it uses
                // the plain amount. The two branches are otherwise identical.
                if ((booking.getPromoCode() != null && !booking.getPromoCode().isEmpty())) {
                    amountToPay = booking.getAmountAfterPromo() - booking.getBookingPaidAmount();
                    if (amountToPay > 0) {
                        updateConfirmButtonText(amountToPay);
                        updatePayButtonState();
                        booking.setRequirePaymentForEdit(true);
                        booking.setRequiredAmountForEdit(amountToPay);
                        showRemainingAmount(amountToPay);
                    } else {
                        amountToReturn = booking.getBookingPaidAmount() - booking.getAmountAfterPromo();
                        getBinding().confirmButton.setText(getResources().getString(R.string.confirm));
                        hideTotalRow();
                        booking.setRequirePaymentForEdit(false);
                        booking.setRequiredAmountForEdit(0);
                        hideTaxRow();
                        // An exact match (nothing to pay and nothing to return) shows neither the
                        // remaining row nor the refund row.
                        if (amountToReturn != 0)
                            showRefundAmount(amountToReturn);
                        // Returning here skips the hideRefundRow call at the end of the method, so
                        // the refund row shown just above stays visible.
                        return;
                    }
                } else {
                    amountToPay = booking.getAmount() - booking.getBookingPaidAmount();
                    if (amountToPay > 0) {
                        updateConfirmButtonText(amountToPay);
                        updatePayButtonState();
                        booking.setRequirePaymentForEdit(true);
                        booking.setRequiredAmountForEdit(amountToPay);
                        showRemainingAmount(amountToPay);
                    } else {
                        amountToReturn = booking.getBookingPaidAmount() - booking.getAmount();
                        getBinding().confirmButton.setText(getResources().getString(R.string.confirm));
                        hideTotalRow();
                        booking.setRequirePaymentForEdit(false);
                        booking.setRequiredAmountForEdit(0);
                        hideTaxRow();
                        if (amountToReturn != 0)
                            showRefundAmount(amountToReturn);
                        return;
                    }
                }


            } else {
                // Nothing has been paid on the edited booking yet, so the whole total with tax and
                // delivery becomes the amount required for the edit. With or without a promo the
                // steps are the same, because getTotalWithTaxAndDelivery already reflects whatever
                // pricing the booking holds.
                if ((booking.getPromoCode() != null && !booking.getPromoCode().isEmpty())) {

                    updateConfirmButtonText((Double.parseDouble(booking.getTotalWithTaxAndDelivery())));

                    // shows remain amount
                    booking.setRequirePaymentForEdit(true);
                    booking.setRequiredAmountForEdit(Double.parseDouble(booking.getTotalWithTaxAndDelivery()));

                    showRemainingAmount((Double.parseDouble(booking.getTotalWithTaxAndDelivery())));

                    updatePayButtonState();

                } else {

                    updateConfirmButtonText(Double.parseDouble(booking.getTotalWithTaxAndDelivery()));

                    // shows remain amount
                    booking.setRequirePaymentForEdit(true);
                    // Without a promo, the required edit amount is the total with tax and
                    // delivery, the same as the displayed remaining amount. Later code
                    // that reads getRequiredAmountForEdit gets this value.
                    booking.setRequiredAmountForEdit(Double.parseDouble(booking.getTotalWithTaxAndDelivery()));

                    showRemainingAmount(Double.parseDouble(booking.getTotalWithTaxAndDelivery()));

                    updatePayButtonState();
                }
            }
        } else { // for booking

            // For a new booking no remaining row is used. The button shows the full total, and
            // updatePayButtonState then decides whether the total row is visible.
            updateConfirmButtonText(Double.parseDouble(booking.getTotalWithTaxAndDelivery()));

            updatePayButtonState();
            hideTaxRow();
        }

        // This is reached by every path except the two early returns above, so a refund row from
        // an earlier render is hidden again once nothing is owed back.
        hideRefundRow();
    }

    /**
     * The button says confirm_booking for cash. For any other title, including null, it says pay
     * followed by the raw double and the currency, for example "pay 50.0" and then the currency.
     */
    @SuppressLint("SetTextI18n")
    private void updateConfirmButtonText(double amount) {
        if (booking.getPaymentMethodTitle() != null && booking.getPaymentMethodTitle().equals("CASH"))
            getBinding().confirmButton.setText(getResources().getString(R.string.confirm_booking));
        else
            getBinding().confirmButton.setText(getResources().getString(R.string.pay) + " " + amount + " " + booking.getCurrency());
    }

    private void hideTotalRow() {
        getBinding().totalLayout.setVisibility(View.GONE);
    }

    /**
     * Despite the name, this hides the remaining-amount row that showRemainingAmount makes
     * visible.
     */
    private void hideTaxRow() {
        getBinding().remainingAmountLayout.setVisibility(View.GONE);
    }

    private void hideRefundRow() {
        getBinding().refundLayout.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void showRemainingAmount(double amount) {
        getBinding().remainingAmountLayout.setVisibility(View.VISIBLE);
        getBinding().remainingAmountText.setText(amount + " " + booking.getCurrency());
    }

    @SuppressLint("SetTextI18n")
    private void showRefundAmount(double amount) {
        getBinding().refundLayout.setVisibility(View.VISIBLE);
        getBinding().refundAmountText.setText(amount + " " + booking.getCurrency());
    }

    /**
     * It only shows or hides the total row. A zero total also replaces the button text with
     * confirm, overriding what updateConfirmButtonText set.
     */
    private void updatePayButtonState() {

        // Zero is recognised only by the exact strings "0" and "0.0", because the total is
        // compared as text and not parsed.
        if (!booking.getTotalWithTaxAndDelivery().equals("0") && !booking.getTotalWithTaxAndDelivery().equals("0.0")) {
            getBinding().totalLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().confirmButton.setText(getResources().getString(R.string.confirm));
            hideTotalRow();
        }
    }

    /**
     * Stores the balance on the booking, writes the wallet message, then rebinds the booking and
     * re-renders the price. This is the method through which every requestPricing round trip ends
     * up redrawing the screen.
     */
    private void updateWalletBalance(double walletBalance) {
        booking.setWalletBalance(walletBalance);
        // A negative balance shows the pay_minus_wallet message instead of a deduction.
        if (walletBalance < 0) {
            getBinding().walletDeductionText.setText(getResources().getString(R.string.pay_minus_wallet));
            getBinding().walletDeductionText.setVisibility(View.VISIBLE);
            getBinding().walletLayout.setVisibility(View.VISIBLE);
        } else if (walletBalance > 0) {
            // The deduction is the smaller of the balance and the total before wallet deduction.
            // For example, with a total of 200 and a balance of 50, 50.0 is deducted and the rest
            // is paid. With a total of 40 and a balance of 50, the total string "40" is deducted
            // in full.
            if (Double.parseDouble(booking.getTotalWithTaxAndDeliveryWithoutWalletDeduction()) > walletBalance)
                getBinding().walletDeductionText.setText(getResources().getString(R.string.amount_to_deduct) + " " + walletBalance + " " + booking.getCurrency() + ", "
                        + getResources().getString(R.string.from_wallet) + " "
                        + getResources().getString(R.string.pay_remaining));
            else if (Double.parseDouble(booking.getTotalWithTaxAndDeliveryWithoutWalletDeduction()) <= walletBalance)
                getBinding().walletDeductionText.setText(getResources().getString(R.string.amount_to_deduct) + " "
                        + booking.getTotalWithTaxAndDeliveryWithoutWalletDeduction() + " " + booking.getCurrency() + ", "
                        + getResources().getString(R.string.from_wallet));
            getBinding().walletLayout.setVisibility(View.VISIBLE);

            getBinding().walletDeductionText.setVisibility(View.VISIBLE);

        } else {
            getBinding().walletLayout.setVisibility(View.GONE);
            getBinding().walletDeductionText.setVisibility(View.GONE);
        }

        // Rebinding before updatePriceDisplay lets the layout pick up the new wallet balance and
        // the totals that depend on it.
        getBinding().setBooking(booking);
        updatePriceDisplay();
        getViewModel().setErrorCode(2);
    }


    /**
     * The current note is handed to the sheet for editing. Saving it comes back through
     * onNoteSaved, which stores the note and refreshes pricing.
     */
    private void showBookingNotePopUp() {
        AddBookingNotePopUp bottomSheetDialog = new AddBookingNotePopUp();
        bottomSheetDialog.setActivity(this);
        bottomSheetDialog.setNote(booking.getBookingNote());
        bottomSheetDialog.setListener(this::onNoteSaved);
        bottomSheetDialog.show(getSupportFragmentManager(), "addBookingNotePopUp");
    }

    private void openAddressPicker(Void unused) {
        UserAddressesActivity.start(this, true);
    }

    /**
     * Only a successful result with the third request code is handled. The chosen address is
     * unwrapped from a nested Bundle under the same key, and pricing is refreshed because the
     * address can change the totals.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppConstants.thirdRequestCode) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getBundleExtra(AppConstants.userAddressKey);
                if (bundle != null) {
                    booking.setUserAddress((UserAddress) Parcels.unwrap(bundle.getParcelable(AppConstants.userAddressKey)));
                    requestPricing(false);
                }
            }
        }
    }

    /**
     * This runs through the posted callback in recalculateTotal, so the stored promo is
     * revalidated against the new amount.
     */
    private void applyStoredPromoCode() {
        if (booking.getPromoCode() != null && !booking.getPromoCode().isEmpty()) {
            requestPromoValidation(booking.getPromoCode());
        }
    }

    /**
     * With a promo, pricing starts from promo validation, whose result then calls requestPricing.
     * Without one, it goes straight to the wallet fetch.
     */
    private void refreshPricing() {
        if (booking.getPromoCode() != null && !booking.getPromoCode().isEmpty()) {
            requestPromoValidation(booking.getPromoCode());
        } else {
            requestPricing(false);
        }
    }

    /**
     * This local broadcast carries the whole current booking, wrapped the same way as in launch,
     * so receivers in the same app see services that were removed here.
     */
    private void broadcastServicesUpdate() {
        Intent intent = new Intent("ACTION_ADD_NEW_SERVICES");
        Bundle bundle = new Bundle();
        bundle.putParcelable("createBooking", Parcels.wrap(booking));
        intent.putExtra("createBooking", bundle);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * The new amount is the sum of the sub-tags, using the offer price for packages, offers and
     * services with offers, and the list price for the rest. For example, a service at 100 with an
     * offer price of 80 plus a plain service at 50 gives 130.
     */
    private void recalculateTotal() {
        double total = 0;

        for (ProviderSubTag subTag : booking.getSubTags()) {
            total += subTag.isPackage() || subTag.isOffer() || subTag.isServiceHaveOffer()
                    ? subTag.getNewPriceAfterOffer()
                    : subTag.getPrice();
        }

        booking.setAmount(total);
        requestPricing(false);

        // Posting to the view queues the promo revalidation until after the current UI work,
        // behind the pricing request started just above.
        getBinding().contentView.post(this::applyStoredPromoCode);
    }

    /**
     * Checks the amount against the minimum booking amount. An edit with no payment due always
     * passes. An edit that needs payment checks the required edit amount, and a new booking checks
     * the amount after the promo or the plain amount. For example, with a minimum of 100 and an
     * amount of 80 it returns false.
     */
    private boolean isAmountValid() {
        double currentAmount = 0;
        if (booking.getEditBookingType() == 1 ||
                booking.getEditBookingType() == 2) {

            if (booking.isRequirePaymentForEdit()) {
                currentAmount = booking.getRequiredAmountForEdit();
                if (currentAmount >= booking.getMinBookingAmount()) {
                    return true;
                }
            } else {
                return true;
            }

        } else {
            if (booking.getPromoCode() != null && !booking.getPromoCode().isEmpty()) {
                currentAmount = booking.getAmountAfterPromo();
                if (currentAmount >= booking.getMinBookingAmount()) {
                    return true;
                }
            } else {
                currentAmount = booking.getAmount();
                if (currentAmount >= booking.getMinBookingAmount()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs three checks in order and stops at the first failure: a non-zero amount (edits skip
     * this), a chosen payment method, and an address when the service is done at home. At most one
     * error message is shown.
     */
    private void validateBookingDetails() {
        String errorMessage = null;
        boolean isValid = false;

        if (booking.getPromoCode() != null && !booking.getPromoCode().isEmpty()) {
            if (booking.getEditBookingType() == 1 ||
                    booking.getEditBookingType() == 2 ||
                    booking.getAmountAfterPromo() != 0) {
                isValid = true;
            } else {
                errorMessage = getResources().getString(R.string.no_services_selected);
            }
        } else {
            if (booking.getEditBookingType() == 1 ||
                    booking.getEditBookingType() == 2 ||
                    booking.getAmount() != 0) {
                isValid = true;
            } else {
                errorMessage = getResources().getString(R.string.no_services_selected);
            }
        }

        if (isValid) {
            // A new booking always needs a payment method, where -1 means none is chosen. An edit
            // needs one only when updatePriceDisplay flagged that payment is required.
            if ((booking.getEditBookingType() != 1 &&
                    booking.getEditBookingType() != 2)
                    ? booking.getPaymentMethod() != -1
                    : (!booking.isRequirePaymentForEdit() || booking.getPaymentMethod() != -1)) {
                // A home service needs an address with a non-zero id, which openAddressPicker and
                // onActivityResult provide. Other bookings skip this check.
                if (!booking.isDoneInHome() || (booking.getUserAddress() != null && booking.getUserAddress().getId() != 0)) {
                    proceedWithBooking();
                } else {
                    errorMessage = getResources().getString(R.string.empty_address);
                }
            } else {
                errorMessage = getResources().getString(R.string.empty_payment_method);
            }
        }

        if (errorMessage != null) {
            showErrorMessage(errorMessage);
        }
    }

    /**
     * Edits with nothing to pay skip the minimum-amount check and submit at once. Everything else
     * goes through checkMinimumAndProceed.
     */
    private void proceedWithBooking() {
        if (booking.getEditBookingType() == 1 ||
                booking.getEditBookingType() == 2) {
            if (!booking.isRequirePaymentForEdit()) {
                submitBookingRequest();
            } else {
                checkMinimumAndProceed();
            }
        } else {
            checkMinimumAndProceed();
        }
    }

    /**
     * Cash submits the request directly. Any other payment title opens the payment sheet, and the
     * request is sent later from onPaymentFinish.
     */
    private void checkMinimumAndProceed() {
        if (isAmountValid()) {
            if (booking.getPaymentMethodTitle().equals("CASH")) {
                submitBookingRequest();
            } else {
                startOnlinePayment();
            }
        } else {
            showErrorMessage(
                    getResources().getString(R.string.order_amount_not_valid)
                            + " " + booking.getMinBookingAmount() + " " + booking.getCurrency()
            );
        }
    }

    /**
     * Sends a confirm-booking flow event with the price and the payment title. The price is the
     * amount after the promo when a promo is set, otherwise the required edit amount for edits,
     * otherwise the plain amount.
     */
    private void trackConfirmBookingClick() {

        double totalPriceWithTax;
        if (booking.getPromoCode() != null && !booking.getPromoCode().isEmpty()) {
            totalPriceWithTax = booking.getAmountAfterPromo();
        } else if (booking.getEditBookingType() == 1 ||
                booking.getEditBookingType() == 2) {
            totalPriceWithTax = booking.getRequiredAmountForEdit();
        } else {
            totalPriceWithTax = booking.getAmount();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(SocketContent.TOTAL_PRICE, totalPriceWithTax);
            jsonObject.put(SocketContent.PAYMENT_TYPE, booking.getPaymentMethodTitle());

        } catch (Exception e) {
            // If building the JSON fails, the trace is printed and tracking still runs with
            // whatever fields were added.
            e.printStackTrace();
        }

        UserFlowTracker.track(
                preferences.getLoggedInUser().getUserId(),
                analyticsTracker,
                UserFlowActionTypes.CONFIRM_BOOKING_CLICKED,
                jsonObject
        );
    }

    /**
     * Tapping a service removes it from the booking. The total is then recalculated, which starts
     * a pricing refresh and a promo recheck, and the updated booking is broadcast to other
     * listeners.
     */
    @Override
    public void onServiceSelected(ProviderSubTag subTag, int position) {

        // This removes by position, so the adapter's position must match the index in the
        // booking's sub-tag list. It does, because the adapter was built on that same list.
        booking.getSubTags().remove(position);
        servicesAdapter.notifyDataSetChanged();

        recalculateTotal();

        broadcastServicesUpdate();
    }

    /**
     * An edit with nothing to pay skips the promo check and only refreshes pricing. Every other
     * case asks the view model to validate the code against the non-package service ids and the
     * current amount, and the answer arrives in onPromoResult.
     */
    private void requestPromoValidation(String promoCode) {
        if ((booking.getEditBookingType() == 1 ||
                booking.getEditBookingType() == 2)) {
            if (booking.isRequirePaymentForEdit()) {
                getViewModel().checkPromoCode(
                        booking.getProviderID(),
                        booking.getCompanyID(),
                        preferences.getLoggedInUser().getClientId(),
                        collectServiceIds(),
                        promoCode, booking.getAmount()
                );
            } else {
                requestPricing(false);
            }
        } else {
            getViewModel().checkPromoCode(
                    booking.getProviderID(),
                    booking.getCompanyID(),
                    preferences.getLoggedInUser().getClientId(),
                    collectServiceIds(),
                    promoCode, booking.getAmount()
            );
        }
    }

    /**
     * Only packages are included. They travel in their own request field, separate from
     * collectBookingServices.
     */
    private List<Integer> collectPackageIds() {
        List<Integer> packageIds = new ArrayList<>();
        for (ProviderSubTag subTag : booking.getSubTags()) {
            if (subTag.isPackage()) {
                packageIds.add(subTag.getId());
            }
        }
        return packageIds;
    }

    /**
     * Packages are skipped because collectPackageIds sends them. For edits each entry also carries
     * the existing booking-service id, so the server can match it to the line already booked.
     */
    private List<CreateBookingRequest.BookingService> collectBookingServices() {
        List<CreateBookingRequest.BookingService> services = new ArrayList<>();
        for (ProviderSubTag subTag : booking.getSubTags()) {
            if (booking.getEditBookingType() == 1 ||
                    booking.getEditBookingType() == 2) {
                if (subTag.isPackage()) continue;
                services.add(new CreateBookingRequest.BookingService(subTag.getBookingServiceId(), subTag.getId(), subTag.getOfferSettingID()));
            } else {
                if (subTag.isPackage()) continue;
                services.add(new CreateBookingRequest.BookingService(subTag.getId(), subTag.getOfferSettingID()));
            }
        }
        return services;
    }

    /**
     * Maps the payment title to a method code: "CASH" to 1, "VISA_MASTER" to 16, and any other
     * title to 0. The result is always a single payment entry.
     */
    private List<CreateBookingRequest.TransactionPayment> buildTransactionPayments() {
        int paymentMethod = 0;

        if (booking.getPaymentMethodTitle().equals("CASH")) {
            paymentMethod = 1;
        } else if (booking.getPaymentMethodTitle().equals("VISA_MASTER")) {
            paymentMethod = 16;
        }

        List<CreateBookingRequest.TransactionPayment> transactionPayments = new ArrayList<>();

        // Edits, with or without a promo, are recorded at the required edit amount. New bookings
        // are recorded at the full total with tax and delivery.
        if (booking.getPromoCode() != null && !booking.getPromoCode().isEmpty()
                && booking.getEditBookingType() != 1 && booking.getEditBookingType() != 2) {
            transactionPayments.add(new CreateBookingRequest.TransactionPayment(
                    Double.parseDouble(booking.getTotalWithTaxAndDelivery()), paymentMethod
            ));
        } else if (booking.getEditBookingType() == 1 ||
                booking.getEditBookingType() == 2) {
            transactionPayments.add(new CreateBookingRequest.TransactionPayment(
                    booking.getRequiredAmountForEdit(), paymentMethod
            ));
        } else {
            transactionPayments.add(new CreateBookingRequest.TransactionPayment(
                    Double.parseDouble(booking.getTotalWithTaxAndDelivery()), paymentMethod
            ));
        }

        return transactionPayments;
    }

    /**
     * Builds one request from the booking and the current screen state and sends it as an update
     * for edit types 1 and 2 or as a new booking otherwise. The outcome arrives in
     * onBookingResult.
     */
    private void submitBookingRequest() {
        CreateBookingRequest request = new CreateBookingRequest();

        request.setAccountSetupId(booking.getProviderID());
        request.setClientId(preferences.getLoggedInUser().getClientId());
        request.setEmployeeId(booking.getEmployeeID());
        // Done-in-home is sent as 2 and not done at home as 0.
        request.setDoneInHome(booking.isDoneInHome() ? 2 : 0);
        // A date that contains Arabic text goes into the custom-date field; any other date goes
        // into the normal date field.
        if (CommonUtils.containsArabic(booking.getBookingDate()))
            request.setCustomeDate(booking.getBookingDate());
        else
            request.setDate(booking.getBookingDate());
        request.setTime(booking.getBookingTime24Format());
        request.setVirusFree(getBinding().virusFreeCheckBox.isChecked());
        request.setComment(booking.getBookingNote());
        request.setBookingServices(collectBookingServices());
        request.setPackageIds(collectPackageIds());

        // This is null for cash bookings. It is filled only in onPaymentFinish before
        // resubmitting.
        request.setRefNumber(booking.getOnlinePaymentReferenceNumber());
        // An edit with nothing to pay sends no payment entries. Other edits and all new bookings
        // send the entry built by buildTransactionPayments.
        request.setTransactionsPayments(booking.getEditBookingType() == 1 ||
                booking.getEditBookingType() == 2
                ? (booking.isRequirePaymentForEdit() ? buildTransactionPayments() : null)
                : buildTransactionPayments());

        request.setPromoCode(booking.getPromoCode());
        // The address id is sent only for home services, where validateBookingDetails has already
        // required a non-zero id.
        if (booking.isDoneInHome()) {
            request.setClientAddressId(booking.getUserAddress().getId());
        }

        if (booking.getEditBookingType() == 1 || booking.getEditBookingType() == 2) {
            request.setId(booking.getBookingID());
            getViewModel().updateBooking(request);
        } else {
            getViewModel().createBooking(request);
        }
    }

    /**
     * These non-package service ids are what requestPromoValidation sends for the promo check.
     */
    private List<Integer> collectServiceIds() {
        List<Integer> serviceIds = new ArrayList<>();
        for (ProviderSubTag subTag : booking.getSubTags()) {
            if (!subTag.isPackage()) {
                serviceIds.add(subTag.getId());
            }
        }
        return serviceIds;
    }

    /**
     * The charged amount is the required edit amount for edits and the total with tax and delivery
     * for new bookings. The first sub-tag gives the screen title and the cart id, so at least one
     * sub-tag must be present.
     */
    private void startOnlinePayment() {

        double totalPayment;
        String description = " Book Service - SalonName: " + booking.getProviderName();

        if (booking.getEditBookingType() == 1 ||
                booking.getEditBookingType() == 2) {
            totalPayment = booking.getRequiredAmountForEdit();
        } else {
            totalPayment = Double.parseDouble(booking.getTotalWithTaxAndDelivery());
        }

        AddressDetails addressDetails = new AddressDetails();
        addressDetails.setName(preferences.getLoggedInUser().getName());

        // The builder gets the amount with fixed currency and country codes. The sheet reports
        // back through onPaymentFinish, onError or onPaymentCancel on this activity.
        new PaymentLauncher.Builder(
                totalPayment, "SAR", "SA"
        )
                .setLanguageCode(getLanguageCode())
                .setScreenTitle(booking.getSubTags().get(0).getTitle())
                .setCartId(String.valueOf(booking.getSubTags().get(0).getId()))
                .setCartDescription(description)
                .setBillingAddress(addressDetails)
                .setShippingAddress(addressDetails)
                .build()
                .startPayment(this, this);
    }

    /**
     * A successful response is parsed into the wallet balance, which drives the re-render in
     * updateWalletBalance. Failures go to handleDataSource, and the error code is set to 4 when
     * there is no internet and to 3 otherwise.
     */
    private void onWalletResult(DataSource<GetWalletResponse> response) {
        if (response.status == DataSource.Status.SUCCESS && response.data != null) {
            updateWalletBalance(Double.parseDouble(response.data.getCurrentBalance()));
        } else {
            handleDataSource(response);
            if (response.status == DataSource.Status.NO_INTERNET) {
                getViewModel().setErrorCode(4);
            } else {
                getViewModel().setErrorCode(3);

            }
        }
    }

    /**
     * On success it logs the purchase, then the confirm-click flow event, then opens the success
     * screen with the new booking's id, date, time and provider. Other statuses go to
     * handleDataSource.
     */
    private void onBookingResult(DataSource<CreateBookingResponse> response) {
        if (response.status == DataSource.Status.SUCCESS) {
            logBookingEvent(response.data.getResult().getId());
            trackConfirmBookingClick();
            SuccessBookingActivity.start(
                    this,
                    response.data.getResult().getId(),
                    booking.getFormattedDate(),
                    booking.getBookingTime12Format(),
                    booking.getProviderName()
            );
        } else {
            handleDataSource(response);
        }
    }

    /**
     * It reports the start of checkout to both analytics services, using the pre-tax amount and
     * the country code.
     */
    private void logBeginCheckout() {
        FacebookLogger.logInitiatedCheckout(this,
                preferences.getCountryInfo().getCountryCode(), booking.getAmount());

        AnalyticsEvents.logAddShippingInfo(this, preferences.getCountryInfo().getCountryCode(), booking.getAmount());
    }

    private void logBookingEvent(int reservationId) {
        FacebookLogger.logPurchase(this,
                String.valueOf(reservationId),
                String.valueOf(booking.getAmount()), booking.getSubTags(),
                preferences.getCountryInfo().getCountryCode());

        AnalyticsEvents.logPurchase(this, String.valueOf(reservationId),
                String.valueOf(booking.getAmount()), booking.getSubTags(),
                preferences.getCountryInfo().getCountryCode(), 2
        );
    }

    /**
     * The payment reference is stored before resubmitting, so submitBookingRequest puts it into
     * the request. The request goes straight out without running validateBookingDetails again.
     */
    @Override
    public void onPaymentFinish(PaymentResult paymentResult) {
        booking.setOnlinePaymentReferenceNumber(paymentResult.getReference());
        submitBookingRequest();
    }

    /**
     * Pricing is refreshed only by fetching the wallet again. The answer goes to onWalletResult,
     * which redraws every price row. The flag is passed through to the view model unchanged.
     */
    private void requestPricing(boolean showHistory) {
        getViewModel().fetchWalletHistory(showHistory);
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentCancel() {
        Toast.makeText(this, getString(R.string.cancel), Toast.LENGTH_SHORT).show();
    }


    private void onNoteSaved(String note) {
        booking.setBookingNote(note);
        requestPricing(false);
    }

    private void returnToProvider(Void unused) {
        broadcastServicesUpdate();
        if (booking.getEditBookingType() == 1 ||
                booking.getEditBookingType() == 2) {
            ProviderDetailsActivity.startEditBooking(this, booking);
        } else {
            ProviderDetailsActivity.startWithProviderId(this, booking.getProviderID(), booking.getCompanyID(), false, 0);
        }
        finish();
    }

    private void openMap(Void unused) {
        MapUtils.openMap(this, booking.getProviderLat(), booking.getProviderLng());
    }

    /**
     * Listeners are attached only while the activity is started, so adapter taps are not delivered
     * after onStop. The null checks cover the adapters not having been built yet.
     */
    @Override
    protected void onStart() {
        if (servicesAdapter != null) servicesAdapter.setOnServiceSelectedListener(this);
        if (paymentAdapter != null) paymentAdapter.setOnPaymentMethodSelectedListener(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (servicesAdapter != null) servicesAdapter.clearListener();
        if (paymentAdapter != null) paymentAdapter.clearListener();

        super.onStop();
    }

    /**
     * On success the promo code, discount value and amount after the promo are taken from the
     * response, and pricing is refreshed so the new totals are shown. A failure leaves the promo
     * fields as they are, which onApplyPromoClicked has already cleared.
     */
    private void onPromoResult(DataSource<PromoCodeResponse> response) {
        if (response.status == DataSource.Status.SUCCESS && response.data != null) {
            showToast(response.message);
            booking.setPromoCode(response.data.getResult().getPromoCode());
            booking.setDiscountValue(response.data.getResult().getDiscountValue());
            // The discount type is set to the booking's currency and not to a value from the
            // response.
            booking.setDiscountType(booking.getCurrency());
            booking.setAmountAfterPromo(response.data.getResult().getRequestedAmount());
            requestPricing(false);
        } else {
            handleDataSource(response);
        }
    }

    /**
     * Moves the selection, copies the chosen method's id and title into the booking, and
     * re-renders, so the confirm button switches between the cash and pay wording.
     */
    @Override
    public void onPaymentMethodSelected(PaymentMethod method, int position) {
        // Tapping the row that is already selected does nothing, which avoids an extra refresh and
        // re-render.
        if (paymentAdapter.getSelectedPosition() == position) return;

        paymentAdapter.setSelectedPosition(position);
        paymentAdapter.notifyDataSetChanged();

        booking.setPaymentMethod(paymentMethods.get(position).getId());
        booking.setPaymentMethodTitle(paymentMethods.get(position).getPaymentTitle());

        updatePriceDisplay();
    }

    private void onPlaceOrderClicked(Void unused) {
        validateBookingDetails();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onAddNoteClicked(Void unused) {
        showBookingNotePopUp();
    }

    private void onRemoveNoteClicked(Void unused) {
        booking.setBookingNote("");
        requestPricing(false);
    }

    /**
     * Blank input shows an error and makes no request. Otherwise the old promo fields are cleared
     * before validation, so if the new code is rejected the booking is left with no promo and not
     * the old one.
     */
    private void onApplyPromoClicked(Void unused) {
        if (getBinding().promoCodeInput.getText().toString().trim().isEmpty()) {
            showErrorMessage(getResources().getString(R.string.empty_promo_code));
        } else {
            booking.setDiscountValue(0);
            booking.setDiscountType("");
            booking.setAmountAfterPromo(0);
            booking.setPromoCode("");
            requestPromoValidation(getBinding().promoCodeInput.getText().toString().trim());
        }
    }

    /**
     * Clears the input and every promo field, then refreshes pricing so the totals no longer
     * include the discount.
     */
    private void onRemovePromoClicked(Void unused) {
        getBinding().promoCodeInput.setText("");
        booking.setDiscountValue(0);
        booking.setDiscountType("");
        booking.setAmountAfterPromo(0);
        booking.setPromoCode("");
        requestPricing(false);
    }
}
