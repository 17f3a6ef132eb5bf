/*
 * Shows one booking's details and lets the client cancel, rate, report, reschedule, change its
 * time or remove services and packages from it. Steps before setup read the intent extras, start
 * loading the booking through the ViewModel and create the two list adapters. Steps after setup
 * subscribe to the ViewModel's click events and result streams. A successful load stores the
 * booking on the binding, where nearly every other action reads it back from. Edits and
 * reschedules copy the booking into a CreateBooking and hand it to the booking step-one screen.
 * Successful removals reload the details and tell other screens to refresh their booking lists.
 */
package com.evrivo.glamera.ui.booking.booking_details;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.data.model.api.ProviderPackage;
import com.evrivo.glamera.data.model.api.Service;
import com.evrivo.glamera.data.model.other.CreateBooking;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.data.remote.response.BookingDetailsResponse;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.CancelBookingPopUp;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancelBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.rate_booking.RateBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingStepOneActivity;
import com.evrivo.glamera.ui.shared.html_viewer.HTMLViewerActivity;
import com.evrivo.glamera.utils.AnimatedDialogHelper;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.DateTimeUtils;
import com.evrivo.glamera.utils.MapUtils;
import com.evrivo.glamera.utils.ViewUtils;

import app.databinding.BookingDetailsBinding;
import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BookingDetailsActivity extends BaseActivity<BookingDetailsBinding, BookingDetailsViewModel> implements ServiceListAdapter.BookingActionListener, PackageListAdapter.PackageItemListener {


    /**
     * Package-private so BookingDetailsActivityMembersInjector can assign it directly.
     */
    AppPreferences appPreferences;
    private List<Service> services = new ArrayList<>();
    private ServiceListAdapter serviceAdapter;
    /**
     * Holds the int read from the intent under AppConstants.bookingIdKey, then passed unchanged to
     * the ViewModel's loadBookingDetails.
     */
    private int bookingType;
    /**
     * When true, back navigation opens HomeActivity instead of the default back behaviour.
     */
    private boolean fromDynamicLink;
    private PackageListAdapter packageAdapter;
    private List<ProviderPackage> packages = new ArrayList<>();


    private void openTermsAndConditions() {
        // The page is titled with the terms-and-conditions string, but its body is the booking's
        // getPrivacyAndPolicy content.
        HTMLViewerActivity.startWithContent(this, getResources().getString(R.string.terms_and_conditions), getBinding().getBooking().getPrivacyAndPolicy());
    }


    /**
     * Stores bookingType under AppConstants.bookingIdKey and the flag under "fromDynamicLink", the
     * same keys readIntentExtras reads back.
     */
    public static Intent createIntent(Context context, int bookingType, boolean fromDynamicLink) {
        Intent intent = new Intent(context, BookingDetailsActivity.class);
        intent.putExtra(AppConstants.bookingIdKey, bookingType);
        intent.putExtra("fromDynamicLink", fromDynamicLink);
        return intent;
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_details;
    }

    @Override
    public BookingDetailsViewModel createViewModel() {
        // ViewModelProvider returns the instance already scoped to this activity, so the many
        // createViewModel() calls in this class all reach one shared ViewModel rather than
        // creating new ones.
        return new ViewModelProvider(this, viewModelFactory).get(BookingDetailsViewModel.class);
    }

    @Override
    protected void onBeforeSetup() {
        // Must run before loadBookingDetails, which sends the bookingType read here; without it
        // the request would use the field's default of 0.
        readIntentExtras();
        loadBookingDetails();
        setupServicesList();
        setupPackagesList();

    }

    private void showRemoveServiceDialog(int id, int serviceIndex, int type) {
        // The positive button hands the dialog fragment to removeSubTag so it can dismiss it; the
        // negative button has no action and only closes the dialog.
        new AnimatedDialogHelper.Builder(this)
                .setMessage(R.string.remove_booking_service_hint)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.remove, fragment -> removeSubTag(type, id, serviceIndex, fragment))
                .setNegativeButton(getResources().getString(R.string.close), null)
                .setCancelable(true)
                .show();
    }

    // type 1 removes a service, type 2 a package
    private void removeSubTag(int type, int id, int serviceIndex, AnimatedDialogHelper.DialogFragment fragment) {
        // The dialog is dismissed for any type; types other than 1 and 2 send no request.
        fragment.dismiss();
        if (type == 1) {
            createViewModel().deleteService(id, serviceIndex);
        } else if (type == 2) {
            createViewModel().deleteBookingServiceFromEmployee(id, serviceIndex);
        }
    }

    private void updateStatusView(Booking booking) {
        // Status 1 and 20 share the confirmed view, -1 is cancelled, 3 completed, 0 unconfirmed, 6
        // awaiting payment, 5 no-show, and any other value gets the default view.
        if (booking.getBookingStatus() == 1 || booking.getBookingStatus() == 20) {
            showConfirmedStatus();
        } else if (booking.getBookingStatus() == -1) {
            showCancelledStatus();
        } else if (booking.getBookingStatus() == 3) {
            showCompletedStatus(booking);
        } else if (booking.getBookingStatus() == 0) {
            showUnconfirmedStatus();
        } else if (booking.getBookingStatus() == 6) {
            showAwaitingPaymentStatus();
        } else if (booking.getBookingStatus() == 5) {
            showNoShowStatus();
        } else {
            showDefaultStatus();
        }
    }

    private void showCancelledStatus() {
        //show pricing
        getBinding().priceLayout.setVisibility(View.VISIBLE);
        getBinding().statusView.setText(R.string.cancelled);
        getBinding().dateView.setVisibility(View.GONE);
        getBinding().titleView.setVisibility(View.GONE);
        getBinding().reportLayout.setBackgroundResource(R.drawable.bg_red_extra_round);
        // Both adapters are flagged as cancelled, the same as for completed and no-show bookings.
        serviceAdapter.setCancelled(true);
        packageAdapter.setCancelled(true);
        getBinding().statusImage.setBackgroundResource(R.drawable.ic_cancel_booking);
    }

    private void showCompletedStatus(Booking booking) {
        getBinding().phoneLayout.setVisibility(View.VISIBLE);
        getBinding().emailLayout.setVisibility(View.VISIBLE);

        //show pricing
        getBinding().priceLayout.setVisibility(View.VISIBLE);
        getBinding().statusView.setText(R.string.completed);
        getBinding().dateView.setVisibility(View.GONE);
        getBinding().titleView.setVisibility(View.GONE);
        getBinding().reportLayout.setBackgroundResource(R.drawable.bg_green_extra_round);
        getBinding().statusImage.setBackgroundResource(R.drawable.ic_completed_booking);
        // Phone is made visible just above and hidden again here when isRatedByClient() returns 1.
        if (booking.isRatedByClient() == 1) {
            getBinding().phoneLayout.setVisibility(View.GONE);
        }

        serviceAdapter.setCancelled(true);
        packageAdapter.setCancelled(true);
    }

    private void showConfirmedStatus() {
        getBinding().timeLayout.setVisibility(View.VISIBLE);
        getBinding().noteLayout.setVisibility(View.VISIBLE);
        getBinding().dateLayout.setVisibility(View.VISIBLE);
        getBinding().addressLayout.setVisibility(View.VISIBLE);
        getBinding().statusView.setText(R.string.confirmed);
        getBinding().reportLayout.setBackgroundResource(R.drawable.bg_accent_extra_round);
        getBinding().statusImage.setBackgroundResource(R.drawable.ic_confirmed_booking);

    }

    private void showNoShowStatus() {
        //show pricing
        getBinding().priceLayout.setVisibility(View.VISIBLE);
        // No-show reuses the cancelled label and differs only in its black background and no-show
        // icon.
        getBinding().statusView.setText(R.string.cancelled);
        getBinding().dateView.setVisibility(View.GONE);
        getBinding().titleView.setVisibility(View.GONE);
        getBinding().reportLayout.setBackgroundResource(R.drawable.bg_black_extra_round);
        serviceAdapter.setCancelled(true);
        packageAdapter.setCancelled(true);
        getBinding().statusImage.setBackgroundResource(R.drawable.ic_no_show_booking);
    }

    private void showUnconfirmedStatus() {
        getBinding().noteLayout.setVisibility(View.VISIBLE);
        getBinding().dateLayout.setVisibility(View.VISIBLE);
        getBinding().addressLayout.setVisibility(View.VISIBLE);
        getBinding().statusView.setText(R.string.unconfirmed);
        getBinding().reportLayout.setBackgroundResource(R.drawable.bg_orange_extra_round);
        getBinding().statusImage.setBackgroundResource(R.drawable.ic_unconfirmed_booking);

    }

    private void showAwaitingPaymentStatus() {
        getBinding().timeLayout.setVisibility(View.VISIBLE);
        getBinding().noteLayout.setVisibility(View.VISIBLE);
        getBinding().dateLayout.setVisibility(View.VISIBLE);
        getBinding().addressLayout.setVisibility(View.VISIBLE);
        // Awaiting payment shows the confirmed label and the same sections as a confirmed booking,
        // but uses the orange background and its own icon.
        getBinding().statusView.setText(R.string.confirmed);
        getBinding().reportLayout.setBackgroundResource(R.drawable.bg_orange_extra_round);
        getBinding().statusImage.setBackgroundResource(R.drawable.ic_awaiting_payment_booking);
    }

    private void showDefaultStatus() {
        // Unlike the other status views, this one leaves statusView's text unchanged.
        getBinding().dateLayout.setVisibility(View.VISIBLE);
        getBinding().noteLayout.setVisibility(View.VISIBLE);
        getBinding().reportLayout.setBackgroundResource(R.drawable.bg_orange_extra_round);
        getBinding().statusImage.setBackgroundResource(R.drawable.ic_confirmed);
    }

    private void openRateBooking() {
        // Every argument is read from the booking set on the binding by updateBooking.
        RateBookingActivity.start(this, getBinding().getBooking().getImagePath(), getBinding().getBooking().getDateFormatted(), getBinding().getBooking().getTimeFormatted(), getBinding().getBooking().getSiteName(), getBinding().getBooking().getId(), getBinding().getBooking().getAccountSetupId());
    }

    private void openReportBooking() {
        ReportBookingActivity.start(this, getBinding().getBooking().getId());

    }

    private void openBookingStepOne() {
        // Type 1 marks the CreateBooking as a date/time change. Both change-time and reschedule go
        // through here: step one picks the new day, employee and time, then opens step two.
        BookingStepOneActivity.start(this, buildCreateBooking(1));
    }


    private void showCancelBookingPopUp() {
        // Only image, site name, date, time and id are copied into a new Booking, so the pop-up
        // receives just those fields and not the full loaded booking.
        Booking booking = new Booking();
        CancelBookingPopUp popUp = new CancelBookingPopUp();
        booking.setImagePath(getBinding().getBooking().getImagePath());
        booking.setSiteName(getBinding().getBooking().getSiteName());
        booking.setDate(getBinding().getBooking().getDate());
        booking.setTime(getBinding().getBooking().getTime());
        booking.setId(getBinding().getBooking().getId());
        popUp.setBooking(booking);
        popUp.setListener(cancelledBooking -> openCancelBooking(cancelledBooking));
        popUp.show(getSupportFragmentManager(), "cancelBookingPopUp");

    }

    private void openCancelBooking(Booking cancelledBooking) {
        // This screen finishes once the cancel screen is started, so going back from cancelling
        // does not return here.
        CancelBookingActivity.start(this, cancelledBooking.getId(), false);
        finish();

    }

    private void loadBookingDetails() {
        // Error code 1 is set before each request; handleBookingDetails later replaces it with 2
        // on success, 4 on no internet, or 3 on any other failure.
        createViewModel().setErrorCode(1);
        createViewModel().loadBookingDetails(bookingType);
    }


    /**
     * Services are added first and packages after them, each copied into a ProviderSubTag with the
     * provider's name, id and currency.
     */
    private List<ProviderSubTag> buildSubTags() {
        List<ProviderSubTag> subTags = new ArrayList<>();
        if (getBinding().getBooking().getServices() != null && !getBinding().getBooking().getServices().isEmpty()) {
            for (Service service : getBinding().getBooking().getServices()) {
                ProviderSubTag subTag = new ProviderSubTag();
                subTag.setProviderName(getBinding().getBooking().getSiteName());
                subTag.setProviderID(getBinding().getBooking().getAccountSetupId());
                subTag.setId(service.getId());
                subTag.setTitle(service.getName());
                subTag.setDuration(service.getBookingMinutes());
                subTag.setMinimumDeposit(service.getMinDeposit());
                double price = 0.0;
                // Only doneInHome 0 (salon price) and 2 (home price) set a price; any other value
                // leaves the sub-tag's price unset.
                if (getBinding().getBooking().getDoneInHome() == 0) {
                    price = service.getExactSalonPrice();
                    subTag.setPrice(price);
                } else if (getBinding().getBooking().getDoneInHome() == 2) {
                    price = service.getExactHomePrice();
                    subTag.setPrice(price);
                }

                // An offer price is taken only when the service has an offer, and with the same
                // 0/2 rule; calculateTotal then uses that price instead of the regular one.
                if (service.isHasOffer()) {
                    double newPrice = 0.0;
                    if (getBinding().getBooking().getDoneInHome() == 0) {
                        newPrice = service.getExactSalonPriceAfterOffer();
                        subTag.setNewPriceAfterOffer(newPrice);
                    } else if (getBinding().getBooking().getDoneInHome() == 2) {
                        newPrice = service.getExactHomePriceAfterOffer();
                        subTag.setNewPriceAfterOffer(newPrice);
                    }
                    subTag.setIsServiceHaveOffer(true);
                    subTag.setOfferSettingID(service.getOfferSettingsID());
                }

                subTag.setCurrency(getBinding().getBooking().getCurrencyName());
                List<String> images = new ArrayList<>();
                // A service contributes a one-item image list holding its single image.
                images.add(service.getImage());
                subTag.setImages(images);
                subTag.setBookingServiceId(service.getBookingServiceId());
                subTags.add(subTag);
            }
        }

        if (getBinding().getBooking().getPackages() != null && !getBinding().getBooking().getPackages().isEmpty()) {
            for (ProviderPackage providerPackage : getBinding().getBooking().getPackages()) {
                ProviderSubTag subTag = new ProviderSubTag();
                subTag.setProviderName(getBinding().getBooking().getSiteName());
                subTag.setProviderID(getBinding().getBooking().getAccountSetupId());
                subTag.setId(providerPackage.getID());
                subTag.setTitle(providerPackage.getName());
                subTag.setDescription(providerPackage.getDescription());
                subTag.setDuration(providerPackage.getBookingMinutes());
                subTag.setMinimumDeposit(providerPackage.getMinDeposit());

                double price = 0.0;
                double newPrice = 0.0;
                // Packages always receive an after-offer price, which calculateTotal uses for
                // every package.
                if (getBinding().getBooking().getDoneInHome() == 0) {
                    price = providerPackage.getExactSalonPrice();
                    subTag.setPrice(price);
                    newPrice = providerPackage.getExactSalonPriceAfterOffer();
                    subTag.setNewPriceAfterOffer(newPrice);
                } else if (getBinding().getBooking().getDoneInHome() == 2) {
                    price = providerPackage.getExactHomePrice();
                    subTag.setPrice(price);
                    newPrice = providerPackage.getExactHomePriceAfterOffer();
                    subTag.setNewPriceAfterOffer(newPrice);
                }

                subTag.setCurrency(getBinding().getBooking().getCurrencyName());
                subTag.setImages(providerPackage.getImagesList());
                // Marking the sub-tag as a package makes calculateTotal count its after-offer
                // price.
                subTag.setIsPackage(true);
                subTag.setPackageServices(providerPackage.getServices());

                subTags.add(subTag);
            }
        }

        return subTags;
    }

    /**
     * Sums each sub-tag's after-offer price for packages and offer items, and its regular price
     * otherwise. For example, a 100 service without an offer, an 80 service offered at 60 and a
     * 200 package at 150 after the offer give 100 + 60 + 150 = 310. An empty list gives 0.
     */
    private double calculateTotal(List<ProviderSubTag> selectedSubTags) {
        double amount = 0;
        for (ProviderSubTag subTag : selectedSubTags) {
            if (subTag.isPackage() || subTag.isOffer() || subTag.isServiceHaveOffer()) {
                amount += subTag.getNewPriceAfterOffer();
            } else {
                amount += subTag.getPrice();
            }
        }
        return amount;
    }

    private void editServices() {
        // Edit type 3 is sent for service edits; editPackages sends 2 and openBookingStepOne sends
        // 1.
        BookingStepOneActivity.start(this, buildCreateBooking(3));

    }

    private void editPackages() {
        BookingStepOneActivity.start(this, buildCreateBooking(2));

    }

    private void broadcastRefreshBookings() {
        // LocalBroadcastManager delivers this only to receivers in this app's process that
        // registered for "ACTION_REFRESH_BOOKINGS".
        Intent intent = new Intent("ACTION_REFRESH_BOOKINGS");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void readIntentExtras() {
        bookingType = getIntent().getIntExtra(AppConstants.bookingIdKey, 0);
        fromDynamicLink = getIntent().getBooleanExtra("fromDynamicLink", false);
    }

    /**
     * Copies the loaded booking into a CreateBooking for the step-one screen, tagged with the
     * given edit type.
     */
    private CreateBooking buildCreateBooking(int type) {
        CreateBooking createBooking = new CreateBooking();
        createBooking.setBookingID(getBinding().getBooking().getId());
        createBooking.setProviderID(getBinding().getBooking().getAccountSetupId());
        createBooking.setCompanyID(getBinding().getBooking().getCompanyId());
        createBooking.setProviderName(getBinding().getBooking().getSiteName());
        createBooking.setProviderAddress(getBinding().getBooking().getAddress());
        createBooking.setProviderImage(getBinding().getBooking().getImagePath());
        createBooking.setProviderLat(getBinding().getBooking().getLatitude());
        createBooking.setProviderLng(getBinding().getBooking().getLongitude());
        createBooking.setCurrency(getBinding().getBooking().getCurrencyName());
        createBooking.setBookingDate(getBinding().getBooking().getDateForBookingFormatted());
        createBooking.setBookingTime24Format(getBinding().getBooking().getTime());
        // Converts the stored 24-hour time into 12-hour form, for example "14:30:00" becomes
        // "02:30 PM".
        String bookingTime12Format = DateTimeUtils.convertDateFormat(getBinding().getBooking().getTime(), "HH:mm:ss", "hh:mm a");
        createBooking.setBookingTime12Format(bookingTime12Format);
        createBooking.setEmployeeID(getBinding().getBooking().getEmployeeId());
        // A salon booking (doneInHome 0) gets payment method 1 titled "CASH"; any other value gets
        // -1 and a null title.
        createBooking.setPaymentMethod(getBinding().getBooking().getDoneInHome() == 0 ? 1 : -1);
        createBooking.setPaymentMethodTitle(getBinding().getBooking().getDoneInHome() == 0 ? "CASH" : null);
        createBooking.setSubTags(buildSubTags());
        createBooking.setAmount(calculateTotal(createBooking.getSubTags()));
        // The paid amount equals the full sub-tag total when the booking is paid, and 0 otherwise.
        createBooking.setBookingPaidAmount(getBinding().getBooking().isPaid() ? calculateTotal(createBooking.getSubTags()) : 0);
        // Only doneInHome 2 counts as a home booking here, and only then is the client's address
        // copied.
        createBooking.setDoneInHome(getBinding().getBooking().getDoneInHome() == 2);
        createBooking.setDeliveryFees(getBinding().getBooking().getProviderDeliveryFees());
        createBooking.setAcceptOnlinePayment(getBinding().getBooking().getAcceptPaymentOnline() == 1);
        createBooking.setMinBookingAmount(getBinding().getBooking().getMinAcceptedOrderValue());
        createBooking.setPrecentageTax(getBinding().getBooking().getSalesTaxRate());
        createBooking.setNoOfDigitsToRound(getBinding().getBooking().getNoOfDigitsToRound());
        if (getBinding().getBooking().getDoneInHome() == 2) {
            createBooking.setUserAddress(getBinding().getBooking().getClientAddress());
        }
        createBooking.setBookingNote(getBinding().getBooking().getComment());
        createBooking.setEditBookingType(type);

        // With hasPromo equal to 1, getPromoCodeData() must return an object, since its fields are
        // read without a null check.
        if (getBinding().getBooking().getHasPromo() == 1) {
            createBooking.setPromoCode(getBinding().getBooking().getPromoCodeData().getPromocode());

            // A non-zero fixed value is used as the discount, with the currency name as its type.
            // Otherwise the percentage value is used, with "%" as its type.
            if (getBinding().getBooking().getPromoCodeData().getValue() != 0) {
                createBooking.setDiscountValue(getBinding().getBooking().getPromoCodeData().getValue());
                createBooking.setDiscountType(getBinding().getBooking().getCurrencyName());
            } else {
                createBooking.setDiscountValue(getBinding().getBooking().getPromoCodeData().getPercentageDiscountValue());
                createBooking.setDiscountType("%");

            }
            // The amount after promo is taken from the booking's total net price, not recomputed
            // from the sub-tags.
            createBooking.setAmountAfterPromo(getBinding().getBooking().getTotalNetPrice());
        }


        return createBooking;

    }


    private void setupPackagesList() {
        // Packages are shown in servicesList, while setupServicesList puts services in
        // productsList.
        ViewUtils.setupLinearLayout(getBinding().servicesList, true);
        packageAdapter = new PackageListAdapter(packages);
        packageAdapter.setHasStableIds(true);
        getBinding().servicesList.setAdapter(packageAdapter);
        getBinding().servicesList.setPadding(0, 0, 0, 0);
    }

    private void setupServicesList() {
        ViewUtils.setupLinearLayout(getBinding().productsList, true);
        serviceAdapter = new ServiceListAdapter(services);
        serviceAdapter.setHasStableIds(true);
        getBinding().productsList.setAdapter(serviceAdapter);
        getBinding().productsList.setPadding(0, 0, 0, 0);
    }

    /**
     * Removal uses the service's booking-service id with type 1, so removeSubTag calls
     * deleteService.
     */
    @Override
    public void onServiceAction(Service service, int serviceIndex) {
        showRemoveServiceDialog(service.getBookingServiceId(), serviceIndex, 1);

    }

    @Override
    public void onPackageClicked(ProviderPackage providerPackage, int serviceIndex) {
        // Packages pass their own ID with type 2, so removeSubTag calls
        // deleteBookingServiceFromEmployee.
        showRemoveServiceDialog(providerPackage.getID(), serviceIndex, 2);

    }

    private void updateBooking(Booking booking) {
        // Must come before showServices and showPackages, which read the currency and doneInHome
        // from the booking set here.
        getBinding().setBooking(booking);
        updateStatusView(booking);
    }

    private void removeServiceAt(int serviceIndex) {
        // Removes the row from the list given to the adapter when it was built, then redraws the
        // whole list.
        services.remove(serviceIndex);
        serviceAdapter.notifyDataSetChanged();
    }

    private void removePackageAt(int serviceIndex) {
        packages.remove(serviceIndex);
        packageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Opening HomeActivity replaces the default back handling; this code does not finish the
        // activity itself.
        if (fromDynamicLink) {
            HomeActivity.launch(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        // Listeners are attached while the activity is started and cleared in onStop, so row
        // actions reach it only between those calls; the null checks cover adapters not created
        // yet.
        if (serviceAdapter != null)
            serviceAdapter.setListener(this);
        if (packageAdapter != null)
            packageAdapter.setListener(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (serviceAdapter != null)
            serviceAdapter.clearListener();
        if (packageAdapter != null)
            packageAdapter.clearListener();
        super.onStop();
    }


    @Override
    protected void onAfterSetup() {
        // Each ViewModel event is routed to a handler below; reschedule and change-time both lead
        // to openBookingStepOne.
        createViewModel().getOpenCancelEvent().observe(this, aVoid -> {
            onCancelBookingClick(aVoid);
        });
        createViewModel().getEditPackagesEvent().observe(this, aVoid -> {
            onEditPackagesClick(aVoid);
        });
        createViewModel().getEditEvent().observe(this, aVoid -> {
            onEditServicesClick(aVoid);
        });
        createViewModel().getOpenRateEvent().observe(this, aVoid -> {
            onRateClick(aVoid);
        });
        createViewModel().getDirectionsEvent().observe(this, aVoid -> {
            onLocationClick(aVoid);
        });
        createViewModel().getReportEvent().observe(this, aVoid -> {
            onReportClick(aVoid);
        });
        createViewModel().getOpenRescheduleEvent().observe(this, aVoid -> {
            onRescheduleClick(aVoid);
        });
        createViewModel().getBackEvent().observe(this, aVoid -> {
            onBackClick(aVoid);
        });
        createViewModel().getChangeTimeEvent().observe(this, aVoid -> {
            onChangeTimeClick(aVoid);
        });
        createViewModel().getTermsEvent().observe(this, aVoid -> {
            onTermsClick(aVoid);
        });
        // Load results and the two removal results arrive through these three streams.
        createViewModel().getBookingDetailsResult().observe(this, dataSource -> {
            handleBookingDetails(dataSource);
        });

        createViewModel().getDeleteEmployeeServiceResult().observe(this, dataSource -> {
            handlePackageRemoved(dataSource);
        });
        createViewModel().getDeleteServiceResult().observe(this, dataSource -> {
            handleServiceRemoved(dataSource);
        });


    }


    @Override
    protected void initObservers() {
        super.initObservers();
        // Gives the layout and its toolbar the shared ViewModel, and gives the layout this
        // activity as its listener.
        getBinding().setViewModel(createViewModel());
        getBinding().setListener(this);
        getBinding().toolbarLayout.setViewModel(createViewModel());

    }


    private void onCancelBookingClick(Void aVoid) {
        showCancelBookingPopUp();
    }

    private void onEditPackagesClick(Void aVoid) {
        editPackages();
    }

    private void onEditServicesClick(Void aVoid) {
        editServices();
    }

    private void onTermsClick(Void aVoid) {
        openTermsAndConditions();
    }

    private void onChangeTimeClick(Void aVoid) {
        openBookingStepOne();
    }

    private void onBackClick(Void aVoid) {
        onBackPressed();
    }

    private void onRescheduleClick(Void aVoid) {
        openBookingStepOne();
    }

    private void onReportClick(Void aVoid) {
        openReportBooking();
    }

    private void onLocationClick(Void aVoid) {
        // Uses the coordinates of the booking stored on the binding.
        MapUtils.openMap(this, getBinding().getBooking().getLatitude(), getBinding().getBooking().getLongitude());
    }

    private void onRateClick(Void aVoid) {
        openRateBooking();

    }


    private void handleServiceRemoved(DataSource dataSource) {
        // On success, data must be the Integer index of the removed row. The local row is dropped
        // at once, then the details are reloaded and other booking lists are told to refresh.
        if (dataSource.status == DataSource.Status.SUCCESS) {
            removeServiceAt((Integer) dataSource.data);
            loadBookingDetails();
            broadcastRefreshBookings();
        } else {
            handleDataSource(dataSource);
        }
    }

    private void handlePackageRemoved(DataSource dataSource) {
        if (dataSource.status == DataSource.Status.SUCCESS) {
            // Same flow as service removal, but against the package list and adapter.
            removePackageAt((Integer) dataSource.data);
            loadBookingDetails();
            broadcastRefreshBookings();

        } else {
            handleDataSource(dataSource);
        }
    }

    private void handleBookingDetails(DataSource dataSource) {
        if (dataSource.status == DataSource.Status.SUCCESS) {
            // The response's booking is read three times; updateBooking runs first so the list
            // setup can use its currency and doneInHome.
            updateBooking(((BookingDetailsResponse) dataSource.data).getBookingDetails());
            showServices(((BookingDetailsResponse) dataSource.data).getBookingDetails().getServices());
            showPackages(((BookingDetailsResponse) dataSource.data).getBookingDetails().getPackages());
            createViewModel().setErrorCode(2);
        } else {
            handleDataSource(dataSource);
            // Failures go to the base handler first, then set error code 4 for no internet or 3
            // for any other failure.
            if (dataSource.status == DataSource.Status.NO_INTERNET) {
                createViewModel().setErrorCode(4);
            } else {
                createViewModel().setErrorCode(3);
            }

        }
    }

    private void showPackages(List<ProviderPackage> providerPackages) {
        // A null or empty package list hides paymentLayout; otherwise the adapter gets the
        // currency and doneInHome before its items are replaced.
        if (providerPackages == null || providerPackages.isEmpty()) {
            getBinding().paymentLayout.setVisibility(View.GONE);
        } else {
            packageAdapter.setCurrencyName(getBinding().getBooking().getCurrencyName());
            packageAdapter.setDoneInHome(getBinding().getBooking().getDoneInHome());
            packageAdapter.replaceItems(providerPackages);
            getBinding().paymentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showServices(List<Service> services) {
        // A null or empty service list hides cancelLayout; otherwise the adapter is set up the
        // same way as for packages.
        if (services == null || services.isEmpty()) {
            getBinding().cancelLayout.setVisibility(View.GONE);
        } else {
            serviceAdapter.setCurrencyName(getBinding().getBooking().getCurrencyName());
            serviceAdapter.setDoneInHome(getBinding().getBooking().getDoneInHome());
            serviceAdapter.replaceItems(services);
            getBinding().cancelLayout.setVisibility(View.VISIBLE);

        }
    }
}
