/*
 * Shows one provider's details screen: it loads the provider's basic info, builds tag and sub-tag
 * lists for either the salon tab (tabType 0) or the home tab (tabType 2), keeps a running total of
 * the selected sub-tags and starts or resumes a booking. onBeforeSetup reads the intent extras and
 * requests basic info. handleProviderInfo binds the provider and then requests the tag data.
 * handleProviderData rebuilds the current tab's tag list, pushes the selected tag's sub-tags into
 * subTagsFragment and then acts on any deep-link flags from the intent. Almost every method
 * branches on tabType to pick the tag list, adapter, fragment selection and price. Listeners are
 * attached in onStart and onResume and cleared in onStop; the booking receiver is registered in
 * onStart and unregistered in onDestroy.
 */
package com.evrivo.glamera.ui.provider_details;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.URLUtil;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.AppBarLayout;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.enums.SocketContent;
import com.evrivo.glamera.data.enums.UserFlowActionTypes;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Ad;
import com.evrivo.glamera.data.model.api.Image;
import com.evrivo.glamera.data.model.api.Provider;
import com.evrivo.glamera.data.model.api.ProviderFeature;
import com.evrivo.glamera.data.model.api.ProviderOffer;
import com.evrivo.glamera.data.model.api.ProviderPackage;
import com.evrivo.glamera.data.model.api.Service;
import com.evrivo.glamera.data.model.api.ServiceCategory;
import com.evrivo.glamera.data.model.other.CreateBooking;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.ProviderBasicInfo;
import com.evrivo.glamera.data.model.other.ProviderData;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.data.model.other.ProviderTag;
import com.evrivo.glamera.data.remote.response.GetAdsResponse;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingStepOneActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoActivity;
import com.evrivo.glamera.ui.provider_details.package_details.PackageDetailsActivity;
import com.evrivo.glamera.ui.provider_details.provider_reviews.ProviderReviewsActivity;
import com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsActivity;
import com.evrivo.glamera.ui.shared.ads.AdsPopUp;
import com.evrivo.glamera.ui.shared.gallery_slider.GallerySliderActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.FragmentUtils;
import com.evrivo.glamera.utils.MapUtils;
import com.evrivo.glamera.utils.ViewCaptureUtils;
import com.evrivo.glamera.utils.ViewUtils;

import app.analytics2.AnalyticsEvents;
import app.ui.BaseActivity;
import app.databinding.ProviderDetailsBinding2;
import app.analytics.FacebookLogger;
import info.ProviderInfoDialog;
import org.parceler.Parcels;
import share.ShareHelper;
import app.widget.ImageSliderAdapter;
import analytics.Analytics;
import provider.subtags.ProviderSubTagsFragment;
import tracking.UserFlowTracker;
import workinghours.ui.WorkingHoursDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the callbacks it registers on itself: app bar offset changes, image slider page taps,
 * taps on both tag adapters and taps on feature chips.
 */
public class ProviderDetailsActivity extends BaseActivity<ProviderDetailsBinding2, ProviderDetailsViewModel> implements AppBarLayout.OnOffsetChangedListener, ImageSliderAdapter.SliderPageListener, SalonTagAdapter.SalonTagSelectListener, ProviderTagAdapter.TagSelectListener, ProviderFeatureAdapter.FeatureListener {

    /**
     * Passed to UserFlowTracker.track when a book-now event is sent; it is not assigned in this
     * class.
     */
    Analytics socketClient;
    /**
     * Supplies the country codes for analytics and sharing, and the logged-in user id for flow
     * tracking.
     */
    AppPreferences appPreferences;
    /**
     * When true, back navigation opens HomeActivity instead of the normal back behaviour.
     */
    private boolean fromDynamicLink;
    /**
     * Makes the automatic switch to the home tab for targetFilterType 2 happen only on the first
     * successful tag-data load.
     */
    private boolean firstLoad = true;
    /**
     * Read from the intent with a default of 0; serviceId is matched against sub-tag ids when
     * service details are opened from a deep link.
     */
    private int providerId, companyId, serviceId;
    /**
     * From the intent, default 0. A value of 2 makes the first data load switch to the home tab,
     * and makes the deep-link handlers wait until the home tab is loaded. Any value other than 0
     * or 2 turns those handlers off.
     */
    private int targetFilterType;
    // 0: services done at the salon, 2: services done at home
    private int tabType = 0;
    /**
     * Sub-tag id that openPackageDetails looks up when the openPackageDetails flag is set.
     */
    private int packageId;
    /**
     * Sub-tag id that findSelectedSubTagIndex scrolls to after selectFirstTag.
     */
    private int offerCategoryId;
    /**
     * Created in attachProviderFragment. It owns the salon and home selection lists that every
     * price and booking method reads.
     */
    private ProviderSubTagsFragment subTagsFragment;
    /**
     * Stays null until the first successful basic-info load, which is why the pager helpers check
     * for null.
     */
    private ImageSliderAdapter imagePagerAdapter;
    /**
     * Wraps serviceTags directly, so this class changes that list in place and then notifies the
     * adapter.
     */
    private SalonTagAdapter serviceTagAdapter;
    /**
     * Wraps offerTags directly. It is only attached to rvTags by refreshTagAdapter.
     */
    private ProviderTagAdapter offerTagAdapter;
    /**
     * The provider from the last successful basic-info load, handed to WorkingHoursDialog.
     */
    private Provider provider;
    /**
     * Set when the activity is launched through startEditBooking with an existing booking.
     */
    private boolean editingBooking;
    /**
     * Non-null whenever editingBooking or hasNewBookingFlow is true; startBooking and
     * applySubTagSelection rely on this.
     */
    private CreateBooking createBooking;
    /**
     * The first three are one-shot deep-link requests from the intent, each cleared once it has
     * been handled. hasNewBookingFlow is set only by the booking broadcast.
     */
    private boolean openServiceDetails, openPackageDetails, scrollToOfferCategory, hasNewBookingFlow;
    /**
     * Refilled in place by setImages and shared with the slider adapter and the gallery screen.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Tags for tabType 0 and offerTags for tabType 2, whatever the names suggest; each list acts
     * as that tab's cache.
     */
    private List<ProviderTag> serviceTags = new ArrayList<>();
    private List<ProviderTag> offerTags = new ArrayList<>();
    /**
     * Handles ACTION_ADD_NEW_SERVICES broadcasts. A broadcast without the createBooking bundle is
     * ignored.
     */
    private BroadcastReceiver bookingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("createBooking");
            if (bundle != null) {
                // The booking must be stored before applySubTagSelection, which copies its
                // sub-tags into the fragment's selection.
                createBooking = (Parcels.<CreateBooking>unwrap(bundle.getParcelable("createBooking")));
                hasNewBookingFlow = true;
                // Relabels the main button for adding services to an existing booking;
                // startBooking then takes the hasNewBookingFlow path.
                getBinding().btnBook.setText(getResources().getString(R.string.add_service));
                applySubTagSelection();
            }
        }
    };
    /**
     * Guards registerBookingReceiver so repeated onStart calls do not register the same receiver
     * twice.
     */
    private boolean receiverRegistered = false;
    private ProviderFeatureAdapter featureAdapter;
    /**
     * -1 means not measured yet. The range is cached from the first offset callback and reused
     * afterwards.
     */
    private int appBarScrollRange = -1;
    /**
     * Remembers that the collapsed styling was applied, so leaving the collapsed state restores
     * the expanded styling only once.
     */
    private boolean offsetTriggered = false;

    public List<ProviderTag> getOfferTags() {
        return offerTags;
    }

    /**
     * verticalOffset runs from 0 (expanded) down to minus the scroll range (collapsed). With a
     * range of 400, an offset of -400 sums to 0 and applies state 1. A later offset of -399 then
     * applies state 3 once and clears the flag.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (appBarScrollRange == -1) {
            appBarScrollRange = appBarLayout.getTotalScrollRange();
        }

        if (appBarScrollRange + verticalOffset == 0) {
            offsetTriggered = true;
            updateToolbarForScroll(1);
        } else if (offsetTriggered) {
            offsetTriggered = false;
            updateToolbarForScroll(3);
        }
    }

    /**
     * State 1 gives the dark-gray back icon, tints and the site name as the title. Any other value
     * gives the white icons and an empty title.
     */
    private void updateToolbarForScroll(int state) {
        int color = getResources().getColor(state == 1 ? R.color.darkGray : R.color.white);
        Drawable backIcon = getResources().getDrawable(state == 1 ? R.drawable.ic_back_dark_gray_img : R.drawable.ic_back_white_img);
        if (state == 1) {
            if (getBinding().getProvider() != null) {
                getBinding().toolbarLayout.tvTitle.setText(getBinding().getProvider().getSiteName());
            }
        } else {
            getBinding().toolbarLayout.tvTitle.setText("");
        }
        getBinding().toolbarLayout.toolbar.setNavigationIcon(backIcon);
        getBinding().toolbarLayout.ivShare.setColorFilter(color);
        // a filled favourite icon keeps its own color
        if (getBinding().getProvider() == null || !getBinding().getProvider().isFavorite()) {
            getBinding().toolbarLayout.ivFavourite.setColorFilter(color);
        }
    }

    /**
     * Run one second after launching booking step two, so the label goes back to book-now once
     * that flow has started.
     */
    private void showBookNowLabel() {
        getBinding().btnBook.setText(getResources().getString(R.string.book_now));
    }


    /**
     * Puts the adapter for the current tab on rvTags after notifying it. For any tabType other
     * than 0 or 2, rvTags is left unchanged.
     */
    private void refreshTagAdapter() {
        if (tabType == 0) {
            serviceTagAdapter.notifyDataSetChanged();
            getBinding().rvTags.setAdapter(serviceTagAdapter);
        } else if (tabType == 2) {
            offerTagAdapter.notifyDataSetChanged();
            getBinding().rvTags.setAdapter(offerTagAdapter);
        }
    }

    /**
     * Run one second after launching booking step one, with the same effect as showBookNowLabel.
     */
    private void resetBookNowLabel() {
        getBinding().btnBook.setText(getResources().getString(R.string.book_now));
    }

    private void unregisterBookingReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bookingReceiver);
    }

    /**
     * Returns early when the index is already selected, which skips a repeated rebind and scroll.
     * Otherwise it updates the adapter, pushes that tag's sub-tags to the fragment and scrolls the
     * tag strip.
     */
    private void selectOfferSubTag(int index) {

        if (offerTagAdapter.getSelectedPosition() == index) {
            return;
        }

        offerTagAdapter.setSelectedPosition(index);
        offerTagAdapter.notifyDataSetChanged();
        pushSelectedTags();
        getBinding().rvTags.smoothScrollToPosition(index);
    }

    /**
     * Called from onStop so the slider neither auto-scrolls nor reports page taps while the
     * activity is stopped.
     */
    private void stopPagerUpdates() {
        if (imagePagerAdapter != null) {
            imagePagerAdapter.clearPageListener();
            imagePagerAdapter.pauseAutoScroll();
        }
    }

    public List<ProviderTag> getServiceTags() {
        return serviceTags;
    }

    /**
     * Same as selectOfferSubTag, but for the salon-side adapter; pushSelectedTags reads the new
     * position, so it must be set first.
     */
    private void selectServiceSubTag(int index) {

        if (serviceTagAdapter.getSelectedPosition() == index) {
            return;
        }

        serviceTagAdapter.setSelectedPosition(index);
        serviceTagAdapter.notifyDataSetChanged();
        pushSelectedTags();
        getBinding().rvTags.smoothScrollToPosition(index);
    }

    /**
     * An empty selection for the current tab hides the summary bar. For any other tabType nothing
     * changes. Otherwise the bar shows the selection count and calculateTotal.
     */
    public void updateTotalSummary() {
        List<ProviderSubTag> selected;
        if (tabType == 0) {
            if (subTagsFragment.getSalonSelection().isEmpty()) {
                clearSelectionSummary();
                return;
            }
            selected = subTagsFragment.getSalonSelection();
        } else if (tabType == 2) {
            if (subTagsFragment.getHomeSelection().isEmpty()) {
                clearSelectionSummary();
                return;
            }
            selected = subTagsFragment.getHomeSelection();
        } else {
            return;
        }
        showSelectionSummary(selected.size(), calculateTotal());
    }

    /**
     * Empties both texts as well as hiding the bar, so stale values never show when it becomes
     * visible again.
     */
    private void clearSelectionSummary() {
        getBinding().tvSelectedCount.setText("");
        getBinding().tvTotalPrice.setText("");
        getBinding().layoutSelectedServices.setVisibility(View.GONE);
    }

    /**
     * The double is concatenated as it is, so two services totalling 150 show "150.0" followed by
     * the currency name. With no default currency, only a trailing space follows the number.
     */
    private void showSelectionSummary(int count, double total) {
        getBinding().tvSelectedCount.setText(count + " " + getResources().getString(R.string.selected_service));
        if (getBinding().getProvider().getDefaultCurrency() != null) {
            getBinding().tvTotalPrice.setText(total + " " + getBinding().getProvider().getDefaultCurrency().getName());
        } else {
            getBinding().tvTotalPrice.setText(total + " ");
        }
        getBinding().layoutSelectedServices.setVisibility(View.VISIBLE);
    }

    /**
     * Plain services add getPrice. Packages, offer items and services that have an offer add the
     * after-offer price. For example, a 100 service plus an offer item whose after-offer price is
     * 40 gives 140.0. For any other tabType the result is 0.0.
     */
    private double calculateTotal() {
        double total = 0.0;
        if (tabType == 0) {
            for (ProviderSubTag subTag : subTagsFragment.getSalonSelection()) {
                total += !subTag.isPackage() && !subTag.isOffer() && !subTag.isServiceHaveOffer() ? subTag.getPrice() : subTag.getNewPriceAfterOffer();
            }
        } else if (tabType == 2) {
            for (ProviderSubTag subTag : subTagsFragment.getHomeSelection()) {
                total += !subTag.isPackage() && !subTag.isOffer() && !subTag.isServiceHaveOffer() ? subTag.getPrice() : subTag.getNewPriceAfterOffer();
            }
        }
        return total;
    }

    /**
     * selectServicesTabStyle sets tabType to 2, so this loads the home side. It fetches from the
     * server only when offerTags is empty; otherwise it shows the cached tags with the selection
     * reset to the first tag.
     */
    private void loadServicesTab() {
        subTagsFragment.scheduleScroll();
        selectServicesTabStyle();

        if (offerTags == null || offerTags.isEmpty()) {
            fetchProviderDetails();
        } else {
            resetSelections();
            refreshTagAdapter();
            pushSelectedTags();
        }
    }

    /**
     * Posted through a Handler on the current thread, so the tab switch runs after the event that
     * triggered it has been handled.
     */
    private void onServicesRefresh(Void unused) {
        new Handler().post(this::loadServicesTab);
    }

    /**
     * Replaces the current tab's fragment selection with the booking's sub-tags; createBooking
     * must be non-null. The flag sync is posted to the fragment's list so it runs after its
     * pending layout, while the summary updates at once from the selection lists.
     */
    private void applySubTagSelection() {
        if (tabType == 0) {
            subTagsFragment.getSalonSelection().clear();
            subTagsFragment.getSalonSelection().addAll(createBooking.getSubTags());
            subTagsFragment.getRecyclerView().post(() -> syncSelectedServices());
        } else if (tabType == 2) {
            subTagsFragment.getHomeSelection().clear();
            subTagsFragment.getHomeSelection().addAll(createBooking.getSubTags());
            subTagsFragment.getRecyclerView().post(() -> syncSelectedOffers());
        }
        updateTotalSummary();
    }

    /**
     * First clears every salon-side selected flag, then sets it on each sub-tag whose id equals
     * any selected entry's id. Matching is by id alone, so each matching entry across all tags is
     * marked.
     */
    private void syncSelectedServices() {
        for (ProviderTag tag : serviceTags) {
            for (ProviderSubTag subTag : tag.getSubTags()) {
                subTag.setSelected(false);
            }
        }
        for (ProviderTag tag : serviceTags) {
            for (ProviderSubTag subTag : tag.getSubTags()) {
                for (ProviderSubTag selected : subTagsFragment.getSalonSelection()) {
                    if (selected.getId() == subTag.getId()) {
                        subTag.setSelected(true);
                    }
                }
            }
        }
        subTagsFragment.getAdapter().notifyDataSetChanged();
    }

    /**
     * Home-side counterpart of syncSelectedServices, matching offerTags against the home
     * selection.
     */
    private void syncSelectedOffers() {
        for (ProviderTag tag : offerTags) {
            for (ProviderSubTag subTag : tag.getSubTags()) {
                subTag.setSelected(false);
            }
        }
        for (ProviderTag tag : offerTags) {
            for (ProviderSubTag subTag : tag.getSubTags()) {
                for (ProviderSubTag selected : subTagsFragment.getHomeSelection()) {
                    if (selected.getId() == subTag.getId()) {
                        subTag.setSelected(true);
                    }
                }
            }
        }
        subTagsFragment.getAdapter().notifyDataSetChanged();
    }

    /**
     * Sent through the application context's LocalBroadcastManager so other screens can update
     * their favourite lists; add is true for saved and false for removed.
     */
    private void broadcastFavouriteUpdate(int id, boolean add) {
        Intent intent = new Intent("ACTION_UPDATE_FAVOURITES_PROVIDERS");
        intent.putExtra("favouriteID", id);
        intent.putExtra("saveProvider", add);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcast(intent);
    }

    private void onBookingRequested(Void unused) {
        startBooking();
    }

    /**
     * Three paths. After the add-services broadcast, the existing booking is updated and step two
     * is opened while this screen stays. When editing, the same update is made and this screen
     * finishes. Otherwise a new booking is built from the bound provider and step one is opened.
     * Analytics and flow tracking run after every path.
     */
    private void startBooking() {
        if (hasNewBookingFlow) {
            createBooking.setAmount(calculateTotal());
            createBooking.setSubTags(tabType == 0 ? subTagsFragment.getSalonSelection() : subTagsFragment.getHomeSelection());
            createBooking.setDoneInHome(tabType == 2);
            BookingStepTwoActivity.launch(this, createBooking);
            new Handler().postDelayed(() -> showBookNowLabel(), 1000L);
        } else if (editingBooking) {
            createBooking.setAmount(calculateTotal());
            createBooking.setSubTags(tabType == 0 ? subTagsFragment.getSalonSelection() : subTagsFragment.getHomeSelection());
            createBooking.setDoneInHome(tabType == 2);
            BookingStepTwoActivity.launch(this, createBooking);
            finish();
        } else {
            // The bound provider must be present here; it supplies the provider details copied
            // into the new booking.
            Provider current = getBinding().getProvider();
            CreateBooking booking = new CreateBooking();
            booking.setProviderID(providerId);
            booking.setCompanyID(current.getCompanyId());
            booking.setProviderName(current.getSiteName());
            booking.setProviderAddress(current.getAddress());
            booking.setProviderImage(current.getProviderMainImage());
            booking.setProviderLat(current.getLatitude());
            booking.setProviderLng(current.getLongitude());
            booking.setPriceIncludeTax(current.isPriceIncludeTax());
            booking.setPrecentageTax(current.getSalesTaxRate());
            booking.setNoOfDigitsToRound(current.getNoOfDigitsToRound());
            booking.setCurrency(current.getDefaultCurrency() != null ? current.getDefaultCurrency().getName() : "");
            booking.setAmount(calculateTotal());
            // A new booking starts with no time and employee -1. Those are filled in later in the
            // booking flow.
            booking.setBookingTime24Format(null);
            booking.setEmployeeID(-1);
            // Salon bookings default to payment method 1 titled CASH; home bookings start with -1
            // and a null title.
            booking.setPaymentMethod(tabType == 0 ? 1 : -1);
            booking.setPaymentMethodTitle(tabType == 0 ? "CASH" : null);
            booking.setSubTags(tabType == 0 ? subTagsFragment.getSalonSelection() : subTagsFragment.getHomeSelection());
            booking.setDoneInHome(tabType == 2);
            // Delivery fees arrive as a string; a null value counts as 0.
            booking.setDeliveryFees(current.getDeliveryFees() != null ? Double.parseDouble(current.getDeliveryFees()) : 0);
            booking.setAcceptOnlinePayment(current.getAcceptPaymentOnline() == 1);
            booking.setMinBookingAmount(current.getMinAcceptedOrderValue());
            BookingStepOneActivity.start(this, booking);
            new Handler().postDelayed(() -> resetBookNowLabel(), 1000L);
        }
        // Runs after finish() on the editing path as well, since finish does not stop the current
        // method.
        logBookNowEvents();
        sendBookNowUserFlow();
    }

    /**
     * Sends the same product id, recomputed total, selection, country code and quantity 1 to both
     * analytics loggers.
     */
    private void logBookNowEvents() {
        FacebookLogger.logAddToCart(this, String.valueOf(providerId), String.valueOf(calculateTotal()), tabType == 0 ? subTagsFragment.getSalonSelection() : subTagsFragment.getHomeSelection(), appPreferences.getCountryInfo().getCountryCode(), 1);
        AnalyticsEvents.logAddToCart(this, String.valueOf(providerId), String.valueOf(calculateTotal()), tabType == 0 ? subTagsFragment.getSalonSelection() : subTagsFragment.getHomeSelection(), appPreferences.getCountryInfo().getCountryCode(), 1);
    }

    /**
     * Packages are reported by sub-tag id, offer items by their offer id rather than their sub-tag
     * id, and everything else as services. Any exception from building the JSON or from tracking
     * is printed and then dropped.
     */
    private void sendBookNowUserFlow() {
        List<ProviderSubTag> selected = tabType == 0 ? subTagsFragment.getSalonSelection() : subTagsFragment.getHomeSelection();
        ArrayList<Integer> packageIds = new ArrayList<>();
        ArrayList<Integer> offerIds = new ArrayList<>();
        ArrayList<Integer> serviceIds = new ArrayList<>();
        JSONObject content = new JSONObject();
        try {
            for (ProviderSubTag subTag : selected) {
                if (subTag.isPackage()) {
                    packageIds.add(subTag.getId());
                    continue;
                }
                if (subTag.isOffer()) {
                    offerIds.add(subTag.getOfferID());
                    continue;
                }
                serviceIds.add(subTag.getId());
            }
            content.put(SocketContent.PACKAGE_IDS, packageIds);
            content.put(SocketContent.OFFERS_IDS, offerIds);
            content.put(SocketContent.SERVICE_IDS, serviceIds);
            UserFlowTracker.track(appPreferences.getLoggedInUser().getUserId(), socketClient, UserFlowActionTypes.BOOK_NOW_CLICKED, content);
            packageIds.clear();
            offerIds.clear();
            serviceIds.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observed on the view model's reviews event in onAfterSetup. It passes the cached provider
     * field, not the binding's copy.
     */
    private void showWorkingHours(Void unused) {
        WorkingHoursDialog workingHoursDialog = WorkingHoursDialog.newInstance(providerId, provider);
        workingHoursDialog.show(getSupportFragmentManager(), "ShowProvidersHoursPopUp");
    }

    /**
     * Observed on the view model's refresh event. It uses the coordinates of the bound provider.
     */
    private void openMap(Void unused) {
        MapUtils.openMap(this,
                getBinding().getProvider().getLatitude(),
                getBinding().getProvider().getLongitude());
    }

    /**
     * Acts only when the returned id is this provider. It rebinds the provider so the layout and
     * features refresh, swaps the icon and broadcasts the change. Any non-success status, or
     * success with null data, goes to the base handler.
     */
    private void handleFavouriteRemoved(DataSource<Integer> resource) {
        if (resource.status == DataSource.Status.SUCCESS && resource.data != null) {
            int removedId = resource.data;
            if (removedId == providerId) {
                Provider updated = getBinding().getProvider();
                updated.setFavorite(false);

                bindProvider(updated);
                updateFavouriteIcon(updated);
                broadcastFavouriteUpdate(providerId, false);
            }
        } else {
            super.handleDataSource(resource);
        }
    }

    /**
     * Mirror of handleFavouriteRemoved that marks the provider as favourite and broadcasts add =
     * true.
     */
    private void handleFavouriteAdded(DataSource<Integer> resource) {
        if (resource.status == DataSource.Status.SUCCESS && resource.data != null) {
            int addedId = resource.data;
            if (addedId == providerId) {
                Provider updated = getBinding().getProvider();
                updated.setFavorite(true);

                bindProvider(updated);
                updateFavouriteIcon(updated);
                broadcastFavouriteUpdate(providerId, true);
            }
        } else {
            super.handleDataSource(resource);
        }
    }

    /**
     * On success it rebuilds the current tab's tags, then runs any one-time tab switch, edit
     * restore and deep-link handler. On failure the error code becomes 4 for no internet and 3 for
     * anything else.
     */
    private void handleProviderData(DataSource<ProviderData> resource) {
        if (resource.status == DataSource.Status.SUCCESS && resource.data != null) {
            ProviderData data = resource.data;
            bindProviderData(data);

            // firstLoad is cleared here, so a later load after the user goes back to the salon tab
            // does not force the home tab again.
            if (targetFilterType == 2 && firstLoad) {
                getBinding().tabHome.performClick();
                firstLoad = false;
            }

            if (editingBooking) {
                // The saved selection is restored only on the tab where the edited booking takes
                // place. Salon bookings match tabType 0 and home bookings match tabType 2.
                if ((tabType == 0 && !createBooking.isDoneInHome()) || (tabType == 2 && createBooking.isDoneInHome())) {
                    applySubTagSelection();
                }

                if (createBooking.isDoneInHome()) {
                    // A home booking opened while the salon tab is showing triggers a click on the
                    // home tab; the restore above then runs when the home data arrives.
                    if (tabType != 2 && (offerTags == null || offerTags.isEmpty())) {
                        getBinding().tabHome.performClick();
                    }
                }
            }
            // These must run after bindProviderData, because they search the freshly built tag
            // lists.
            maybeOpenService();
            maybeOpenPackage();
            maybeOpenOffers();
        } else {
            super.handleDataSource(resource);
            getViewModel().setErrorCode((resource.status == DataSource.Status.NO_INTERNET) ? 4 : 3);
        }
    }

    /**
     * Tags are added in a fixed order: packages, then offers, then categories. When packages exist
     * they are tag 0. resetSelections must run before pushSelectedTags, which reads adapter
     * position 0.
     */
    private void bindProviderData(ProviderData data) {
        if (data != null) {
            clearCurrentTags();
            addPackagesTag(data.getPackages());
            addOffersTag(data.getOffers());
            addServiceCategoryTags(data.getServiceCategories());
            resetSelections();
            refreshTagAdapter();
            pushSelectedTags();
        }
    }

    /**
     * Clears only the current tab's list. The other tab's cached tags stay, which is what
     * loadServicesTab and loadPackagesTab check before fetching.
     */
    private void clearCurrentTags() {
        if (tabType == 0) {
            serviceTags.clear();
            serviceTagAdapter.notifyDataSetChanged();
        } else if (tabType == 2) {
            offerTags.clear();
            offerTagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collapses every offer into a single tag of type 1 and tagID 1. Each service inside each
     * offer becomes one sub-tag that keeps the service id as its id, with the offer id and title
     * stored separately. Prices come from the salon or home fields according to tabType.
     */
    private void addOffersTag(List<ProviderOffer> offers) {
        if (offers != null && !offers.isEmpty()) {
            ProviderTag offersTag = new ProviderTag();
            offersTag.setTitle(getResources().getString(R.string.offers));
            offersTag.setType(1);
            offersTag.setTagID(1);
            List<ProviderSubTag> subTags = new ArrayList<>();
            for (ProviderOffer offer : offers) {
                for (Service service : offer.getServices()) {
                    ProviderSubTag subTag = new ProviderSubTag();
                    subTag.setProviderName(getBinding().getProvider().getSiteName());
                    subTag.setProviderID(providerId);
                    subTag.setId(service.getId());
                    subTag.setTitle(service.getName());
                    subTag.setDuration(service.getBookingMinutes());
                    subTag.setMinimumDeposit(service.getMinDeposit());
                    if (tabType == 0) {
                        subTag.setPrice(service.getExactSalonPrice());
                        subTag.setNewPriceAfterOffer(service.getExactSalonPriceAfterOffer());
                    } else if (tabType == 2) {
                        subTag.setPrice(service.getExactHomePrice());
                        subTag.setNewPriceAfterOffer(service.getExactHomePriceAfterOffer());
                    }
                    subTag.setOfferSettingID(service.getOfferSettingsID());
                    subTag.setCurrency(getBinding().getProvider().getDefaultCurrency() != null ? getBinding().getProvider().getDefaultCurrency().getName() : "");
                    List<String> images = new ArrayList<>();
                    images.add(service.getImage());
                    subTag.setImages(images);
                    subTag.setIsOffer(true);
                    subTag.setOfferID(offer.getId());
                    subTag.setOfferTitle(offer.getName());
                    subTags.add(subTag);
                }
            }
            offersTag.setSubTags(subTags);
            if (tabType == 0) {
                serviceTags.add(offersTag);
            } else if (tabType == 2) {
                offerTags.add(offersTag);
            }
        }
    }

    /**
     * One tag of type 2 and tagID 2, holding one sub-tag per package with that package's image
     * list and services.
     */
    private void addPackagesTag(List<ProviderPackage> packages) {
        if (packages != null && !packages.isEmpty()) {
            ProviderTag packagesTag = new ProviderTag();
            packagesTag.setTitle(getResources().getString(R.string.packages));
            packagesTag.setType(2);
            packagesTag.setTagID(2);
            List<ProviderSubTag> subTags = new ArrayList<>();
            for (ProviderPackage providerPackage : packages) {
                ProviderSubTag subTag = new ProviderSubTag();
                subTag.setProviderName(getBinding().getProvider().getSiteName());
                subTag.setProviderID(providerId);
                subTag.setId(providerPackage.getID());
                subTag.setTitle(providerPackage.getName());
                subTag.setDescription(providerPackage.getDescription());
                subTag.setDuration(providerPackage.getBookingMinutes());
                subTag.setMinimumDeposit(providerPackage.getMinDeposit());
                if (tabType == 0) {
                    subTag.setPrice(providerPackage.getExactSalonPrice());
                    subTag.setNewPriceAfterOffer(providerPackage.getExactSalonPriceAfterOffer());
                } else if (tabType == 2) {
                    subTag.setPrice(providerPackage.getExactHomePrice());
                    subTag.setNewPriceAfterOffer(providerPackage.getExactHomePriceAfterOffer());
                }
                subTag.setCurrency(getBinding().getProvider().getDefaultCurrency() != null ? getBinding().getProvider().getDefaultCurrency().getName() : "");
                subTag.setImages(providerPackage.getImagesList());
                subTag.setIsPackage(true);
                subTag.setPackageServices(providerPackage.getServices());
                subTags.add(subTag);
            }
            packagesTag.setSubTags(subTags);
            if (tabType == 0) {
                serviceTags.add(packagesTag);
            } else if (tabType == 2) {
                offerTags.add(packagesTag);
            }
        }
    }

    /**
     * One tag of type 3 per category, using the category id as tagID. A service's after-offer
     * price and offer setting are set only when the service reports an offer, which calculateTotal
     * then uses.
     */
    private void addServiceCategoryTags(List<ServiceCategory> categories) {
        if (categories != null && !categories.isEmpty()) {
            for (ServiceCategory category : categories) {
                ProviderTag categoryTag = new ProviderTag();
                categoryTag.setTitle(category.getName());
                categoryTag.setType(3);
                categoryTag.setTagID(category.getId());
                List<ProviderSubTag> subTags = new ArrayList<>();
                for (Service service : category.getServices()) {
                    ProviderSubTag subTag = new ProviderSubTag();
                    subTag.setProviderName(getBinding().getProvider().getSiteName());
                    subTag.setProviderID(providerId);
                    subTag.setId(service.getId());
                    subTag.setTitle(service.getName());
                    subTag.setDuration(service.getBookingMinutes());
                    subTag.setMinimumDeposit(service.getMinDeposit());
                    if (tabType == 0) {
                        subTag.setPrice(service.getExactSalonPrice());
                    } else if (tabType == 2) {
                        subTag.setPrice(service.getExactHomePrice());
                    }
                    if (service.isHasOffer()) {
                        if (tabType == 0) {
                            subTag.setNewPriceAfterOffer(service.getExactSalonPriceAfterOffer());
                        } else if (tabType == 2) {
                            subTag.setNewPriceAfterOffer(service.getExactHomePriceAfterOffer());
                        }
                        subTag.setIsServiceHaveOffer(true);
                        subTag.setOfferSettingID(service.getOfferSettingsID());
                    }
                    subTag.setCurrency(getBinding().getProvider().getDefaultCurrency() != null ? getBinding().getProvider().getDefaultCurrency().getName() : "");
                    List<String> images = new ArrayList<>();
                    images.add(service.getImage());
                    subTag.setImages(images);
                    subTags.add(subTag);
                }
                categoryTag.setSubTags(subTags);
                if (tabType == 0) {
                    serviceTags.add(categoryTag);
                } else if (tabType == 2) {
                    offerTags.add(categoryTag);
                }
            }
        }
    }

    /**
     * Shows the sub-tags of the adapter's selected tag for the current tab. With no tags it shows
     * an empty list with type -1. The selected position must be within the current tag list.
     */
    private void pushSelectedTags() {
        List<ProviderSubTag> subTags = new ArrayList<>();
        int type = -1;
        if (tabType == 0) {
            if (serviceTags != null && !serviceTags.isEmpty()) {
                subTags = serviceTags.get(serviceTagAdapter.getSelectedPosition()).getSubTags();
                type = serviceTags.get(serviceTagAdapter.getSelectedPosition()).getType();
            }
        } else if (tabType == 2) {
            if (offerTags != null && !offerTags.isEmpty()) {
                subTags = offerTags.get(offerTagAdapter.getSelectedPosition()).getSubTags();
                type = offerTags.get(offerTagAdapter.getSelectedPosition()).getType();
            }
        }
        subTagsFragment.showSubTags(subTags, type);
    }

    /**
     * Continues only when openServiceDetails is set and targetFilterType is 0 or 2; for example,
     * targetFilterType 1 always returns here.
     */
    private void maybeOpenService() {
        if ((targetFilterType != 0 || !openServiceDetails) && (targetFilterType != 2 || !openServiceDetails)) {
            return;
        }

        // When the home tab is targeted but not yet loaded, the home tab is clicked and the flag
        // is left set. The flag is consumed on the next load of the home tab.
        if (targetFilterType == 2 && tabType != 2 && (offerTags == null || offerTags.isEmpty())) {
            getBinding().tabHome.performClick();
            return;
        }

        // Cleared before opening, so a later data load does not open the same details screen
        // again.
        openServiceDetails = false;
        openServiceDetails();
    }

    /**
     * Same gating as maybeOpenService, using the openPackageDetails flag.
     */
    private void maybeOpenPackage() {
        if ((targetFilterType != 0 || !openPackageDetails) && (targetFilterType != 2 || !openPackageDetails)) {
            return;
        }

        if (targetFilterType == 2 && tabType != 2 && (offerTags == null || offerTags.isEmpty())) {
            getBinding().tabHome.performClick();
            return;
        }

        openPackageDetails = false;
        openPackageDetails();
    }

    /**
     * Same gating again, for the offer-category scroll request.
     */
    private void maybeOpenOffers() {
        if ((targetFilterType != 0 || !scrollToOfferCategory) && (targetFilterType != 2 || !scrollToOfferCategory)) {
            return;
        }

        if (targetFilterType == 2 && tabType != 2 && (offerTags == null || offerTags.isEmpty())) {
            getBinding().tabHome.performClick();
            return;
        }

        scrollToOfferCategory = false;
        selectFirstTag();
    }

    /**
     * findServiceIndex also selects the tag that contains the service, and it is called twice.
     * Each call posts a selection, and the second posted selection returns early because the
     * position is already set. If the service is not found, an error message is shown instead.
     */
    private void openServiceDetails() {
        int targetIndex = findServiceIndex();
        if (targetIndex == -1) {
            showErrorMessage(getResources().getString(R.string.service_not_found));
            return;
        }
        ProviderSubTag serviceSubTag = findServiceSubTag();
        String currencyName = getBinding().getProvider().getDefaultCurrency() != null ? getBinding().getProvider().getDefaultCurrency().getName() : "";
        ServiceDetailsActivity.start(this, serviceId, currencyName, tabType, serviceSubTag, findServiceIndex());
    }

    private void openProviderReviews(Void unused) {
        ProviderReviewsActivity.start(this, providerId);
    }

    /**
     * If nothing matches, the result is a fresh empty ProviderSubTag. break leaves only the inner
     * loop, so a match in a later tag replaces an earlier one.
     */
    private ProviderSubTag findServiceSubTag() {
        ProviderSubTag retrievedService = new ProviderSubTag();
        if (tabType == 0) {
            for (ProviderTag tag : serviceTags) {
                for (ProviderSubTag subTag : tag.getSubTags()) {
                    if (serviceId == subTag.getId()) {
                        retrievedService = subTag;
                        break;
                    }
                }
            }
        } else if (tabType == 2) {
            for (ProviderTag tag : offerTags) {
                for (ProviderSubTag subTag : tag.getSubTags()) {
                    if (serviceId == subTag.getId()) {
                        retrievedService = subTag;
                        break;
                    }
                }
            }
        }
        return retrievedService;
    }

    /**
     * Returns the index within the matching tag's sub-tags, or -1. Each match also posts a
     * selection of its tag, so with matches in several tags the last one wins.
     */
    private int findServiceIndex() {
        int retrievedIndex = -1;
        if (tabType == 0) {
            for (int i = 0; i < serviceTags.size(); i++) {
                for (int j = 0; j < serviceTags.get(i).getSubTags().size(); j++) {
                    if (serviceId == serviceTags.get(i).getSubTags().get(j).getId()) {
                        onSalonTagSelected(serviceTags.get(i), i);
                        retrievedIndex = j;
                        break;
                    }
                }
            }
        } else if (tabType == 2) {
            for (int i = 0; i < offerTags.size(); i++) {
                for (int j = 0; j < offerTags.get(i).getSubTags().size(); j++) {
                    if (serviceId == offerTags.get(i).getSubTags().get(j).getId()) {
                        onTagSelected(offerTags.get(i), i);
                        retrievedIndex = j;
                        break;
                    }
                }
            }
        }
        return retrievedIndex;
    }

    /**
     * readIntentExtras must run before loadInitialData and attachProviderFragment, since both use
     * providerId. setupAdapters must run before any tag data is bound.
     */
    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        readIntentExtras();
        setupAdapters();
        loadInitialData();
        attachProviderFragment();
        logProviderView(providerId);
    }

    private void showInfoDialog() {
        ProviderInfoDialog infoDialog = new ProviderInfoDialog();
        infoDialog.show(getSupportFragmentManager(), ProviderInfoDialog.class.getName());
    }

    /**
     * Only the salon-side adapter is attached at first; refreshTagAdapter swaps in the other one
     * when tabType is 2.
     */
    private void setupAdapters() {
        ViewUtils.setupLinearLayout(getBinding().rvTags, false);
        serviceTagAdapter = new SalonTagAdapter(serviceTags);
        serviceTagAdapter.setHasStableIds(true);
        getBinding().rvTags.setAdapter(serviceTagAdapter);
        offerTagAdapter = new ProviderTagAdapter(offerTags);
        offerTagAdapter.setHasStableIds(true);
    }

    /**
     * The fragment goes into R.id.container, and every sub-tag list and selection in this class
     * goes through it.
     */
    private void attachProviderFragment() {
        subTagsFragment = ProviderSubTagsFragment.newInstance(this, providerId);
        FragmentUtils.addFragment(this, subTagsFragment, R.id.container, false);
    }

    /**
     * Unlike openServiceDetails, a missing package returns without a message, and the lookup does
     * not change the tag selection.
     */
    private void openPackageDetails() {

        int targetIndex = findPackageIndex();
        if (targetIndex == -1) {
            return;
        }

        ProviderSubTag packageSubTag = findPackageSubTag();
        PackageDetailsActivity.start(this, packageSubTag, targetIndex, tabType);
    }

    /**
     * Same search as findServiceSubTag, keyed on packageId: the last match wins and a fresh empty
     * sub-tag is returned when none is found.
     */
    private ProviderSubTag findPackageSubTag() {
        ProviderSubTag retrievedPackage = new ProviderSubTag();
        if (tabType == 0) {
            for (ProviderTag tag : serviceTags) {
                for (ProviderSubTag subTag : tag.getSubTags()) {
                    if (packageId == subTag.getId()) {
                        retrievedPackage = subTag;
                        break;
                    }
                }
            }
        } else if (tabType == 2) {
            for (ProviderTag tag : offerTags) {
                for (ProviderSubTag subTag : tag.getSubTags()) {
                    if (packageId == subTag.getId()) {
                        retrievedPackage = subTag;
                        break;
                    }
                }
            }
        }
        return retrievedPackage;
    }

    /**
     * Index within the matching tag's sub-tags, or -1. The last match across tags wins.
     */
    private int findPackageIndex() {
        int retrievedIndex = -1;
        if (tabType == 0) {
            for (int i = 0; i < serviceTags.size(); i++) {
                for (int j = 0; j < serviceTags.get(i).getSubTags().size(); j++) {
                    if (packageId == serviceTags.get(i).getSubTags().get(j).getId()) {
                        retrievedIndex = j;
                        break;
                    }
                }
            }
        } else if (tabType == 2) {
            for (int i = 0; i < offerTags.size(); i++) {
                for (int j = 0; j < offerTags.get(i).getSubTags().size(); j++) {
                    if (packageId == offerTags.get(i).getSubTags().get(j).getId()) {
                        retrievedIndex = j;
                        break;
                    }
                }
            }
        }
        return retrievedIndex;
    }

    /**
     * Selects the adapter's primary tag, then asks the fragment to scroll to the sub-tag whose id
     * is offerCategoryId. That index can be -1 when no sub-tag matches.
     */
    private void selectFirstTag() {
        if (tabType == 0) {
            if (serviceTagAdapter.findPrimaryTag() != null && serviceTagAdapter.findPrimaryTagIndex() != -1) {
                onSalonTagSelected(serviceTagAdapter.findPrimaryTag(), serviceTagAdapter.findPrimaryTagIndex());
                subTagsFragment.scrollToPosition(findSelectedSubTagIndex());
            }
        } else if (tabType == 2) {
            if (offerTagAdapter.findPrimaryTag() != null && offerTagAdapter.findPrimaryTagIndex() != -1) {
                // This branch calls onTagSelected, which posts a selection change on
                // offerTagAdapter.
                onTagSelected(offerTagAdapter.findPrimaryTag(), offerTagAdapter.findPrimaryTagIndex());
                subTagsFragment.scrollToPosition(findSelectedSubTagIndex());
            }
        }
    }

    /**
     * Position of the matching sub-tag inside its own tag, with the last match winning. Only
     * sub-tag ids are compared, not tag ids.
     */
    private int findSelectedSubTagIndex() {
        int index = -1;
        if (tabType == 0) {
            for (ProviderTag tag : serviceTags) {
                for (int i = 0; i < tag.getSubTags().size(); i++) {
                    if (offerCategoryId == tag.getSubTags().get(i).getId()) {
                        index = i;
                        break;
                    }
                }
            }
        } else if (tabType == 2) {
            for (ProviderTag tag : offerTags) {
                for (int i = 0; i < tag.getSubTags().size(); i++) {
                    if (offerCategoryId == tag.getSubTags().get(i).getId()) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Resets both adapters to position 0, whichever tab is active.
     */
    private void resetSelections() {
        serviceTagAdapter.setSelectedPosition(0);
        serviceTagAdapter.notifyDataSetChanged();
        offerTagAdapter.setSelectedPosition(0);
        offerTagAdapter.notifyDataSetChanged();
    }

    /**
     * selectOffersTabStyle sets tabType to 0, so this loads the salon side. It fetches only when
     * serviceTags is empty; otherwise it reuses the cached tags from position 0.
     */
    private void loadPackagesTab() {
        subTagsFragment.scheduleScroll();
        selectOffersTabStyle();

        if (serviceTags == null || serviceTags.isEmpty()) {
            fetchProviderDetails();
        } else {
            resetSelections();
            refreshTagAdapter();
            pushSelectedTags();
        }
    }

    /**
     * Posted for the same reason as onServicesRefresh, so the tab change runs after the current
     * event.
     */
    private void onPackagesRefresh(Void unused) {
        new Handler().post(this::loadPackagesTab);
    }

    /**
     * Only the drawable changes here. updateToolbarForScroll checks the same flag when deciding
     * whether to tint the icon.
     */
    private void updateFavouriteIcon(Provider provider) {
        if (provider.isFavorite()) {
            getBinding().toolbarLayout.ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite_filled));
        } else {
            getBinding().toolbarLayout.ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite_empty));
        }
    }

    /**
     * The content ids are a JSON-style array string, so provider 42 is sent as ["42"].
     */
    private void logProviderView(int providerId) {
        FacebookLogger.logContentView(this, String.valueOf(providerId), "provider details", "[\"" + providerId + "\"]", appPreferences.getCountryInfo().getCountryCode());
        AnalyticsEvents.logSelectContent(this, String.valueOf(providerId), "provider details", "[\"" + providerId + "\"]", appPreferences.getCountryInfo().getCountryCode());
    }

    /**
     * Styles the home tab as active and the salon tab as inactive, then sets tabType to 2. The
     * fragment's service type is set to the same value so both stay in step.
     */
    private void selectServicesTabStyle() {

        getBinding().tabHome.setBackground(getResources().getDrawable(R.drawable.bg_white_tab));
        getBinding().tabHome.setElevation(ViewCaptureUtils.dpToPx(2.0F));
        getBinding().tvHomeTab.setTextColor(getResources().getColor(R.color.colorAccent));
        getBinding().tvHomeTab.setTextAppearance(this, R.style.TextMediumFont);
        getBinding().ivHomeTab.setColorFilter(getResources().getColor(R.color.colorAccent));

        getBinding().tabSalon.setBackground(null);
        getBinding().tabSalon.setElevation(ViewCaptureUtils.dpToPx(0.0F));
        getBinding().tvSalonTab.setTextColor(getResources().getColor(R.color.darkerGray));
        getBinding().tvSalonTab.setTextAppearance(this, R.style.TextRegularFont);
        getBinding().ivSalonTab.setColorFilter(getResources().getColor(R.color.darkerGray));
        tabType = 2;
        subTagsFragment.setServiceType(2);
    }

    /**
     * Setting the provider on the binding refreshes the layout. The value passed to
     * setProviderName is the currency name. The feature strip is rebuilt as well.
     */
    private void bindProvider(Provider provider) {
        getBinding().setProvider(provider);
        String currencyName = provider.getDefaultCurrency() != null ? provider.getDefaultCurrency().getName() : "";
        subTagsFragment.setProviderName(currencyName);
        setFeatures(provider.getFeatures());
    }

    /**
     * A health-and-safety entry is always inserted at the front. When the provider supplies a
     * list, the entry is inserted into a copy of that list.
     */
    private void setFeatures(List<ProviderFeature> featureList) {
        List<ProviderFeature> providerFeatures = (featureList == null) ? new ArrayList<>() : new ArrayList<>(featureList);

        providerFeatures.add(0, new ProviderFeature(R.drawable.ic_health, getResources().getString(R.string.health_and_safety)));

        // A new adapter is built on every bind, so its listener is set here; onStart can only
        // reach the adapter that exists at that time.
        ViewUtils.setupLinearLayout(getBinding().rvFeatures, false);
        featureAdapter = new ProviderFeatureAdapter(providerFeatures);
        featureAdapter.setHasStableIds(true);
        getBinding().rvFeatures.setAdapter(featureAdapter);
        featureAdapter.setListener(this);
    }

    /**
     * Reads the id and company id from the bound provider, so it must run after handleProviderInfo
     * has bound one. The current tabType is sent with the request.
     */
    private void fetchProviderDetails() {
        getViewModel().loadOffers(getBinding().getProvider().getId(), getBinding().getProvider().getCompanyId(), tabType);
    }

    /**
     * Mirror of selectServicesTabStyle: styles the salon tab as active and sets tabType to 0.
     */
    private void selectOffersTabStyle() {

        getBinding().tabSalon.setBackground(getResources().getDrawable(R.drawable.bg_white_tab));
        getBinding().tabSalon.setElevation(ViewCaptureUtils.dpToPx(2.0F));
        getBinding().tvSalonTab.setTextColor(getResources().getColor(R.color.colorAccent));
        getBinding().tvSalonTab.setTextAppearance(this, R.style.TextMediumFont);
        getBinding().ivSalonTab.setColorFilter(getResources().getColor(R.color.colorAccent));

        getBinding().tabHome.setBackground(null);
        getBinding().tabHome.setElevation(ViewCaptureUtils.dpToPx(0.0F));
        getBinding().tvHomeTab.setTextColor(getResources().getColor(R.color.darkerGray));
        getBinding().tvHomeTab.setTextAppearance(this, R.style.TextRegularFont);
        getBinding().ivHomeTab.setColorFilter(getResources().getColor(R.color.darkerGray));
        tabType = 0;
        subTagsFragment.setServiceType(0);
    }

    /**
     * On success the provider is bound first, because the tag builders and fetchProviderDetails
     * read it from the binding. The error code moves from 1 (set in loadInitialData) to 2, and tag
     * data and ads are then requested. Reviews and employees are shown only when their lists are
     * non-empty.
     */
    private void handleProviderInfo(DataSource<ProviderBasicInfo> providerBasicInfoDataSource) {
        if (providerBasicInfoDataSource.status == DataSource.Status.SUCCESS && providerBasicInfoDataSource.data != null && providerBasicInfoDataSource.data.getProvider() != null) {
            provider = providerBasicInfoDataSource.data.getProvider();
            bindProvider(providerBasicInfoDataSource.data.getProvider());
            updateFavouriteIcon(providerBasicInfoDataSource.data.getProvider());
            setImages(providerBasicInfoDataSource.data.getProvider().getAccountImages());
            setupImagePager();
            getViewModel().setErrorCode(2);
            fetchProviderDetails();
            getViewModel().loadAds();
            if (providerBasicInfoDataSource.data.getProviderReviews() != null && !providerBasicInfoDataSource.data.getProviderReviews().isEmpty()) {
                subTagsFragment.showReviewsSummary(providerBasicInfoDataSource.data.getProviderReviews(), providerBasicInfoDataSource.data.getOverallProviderReview());
            }
            if (providerBasicInfoDataSource.data.getProvider().getEmployeeList() != null && !providerBasicInfoDataSource.data.getProvider().getEmployeeList().isEmpty()) {
                subTagsFragment.showEmployees(providerBasicInfoDataSource.data.getProvider().getEmployeeList());
            }
            subTagsFragment.showMap(providerBasicInfoDataSource.data.getProvider().getLatitude(), providerBasicInfoDataSource.data.getProvider().getLongitude());
        } else {
            super.handleDataSource(providerBasicInfoDataSource);
            getViewModel().setErrorCode((providerBasicInfoDataSource.status == DataSource.Status.NO_INTERNET) ? 4 : 3);
        }
    }

    /**
     * Failed or empty ad responses are dropped without any message.
     */
    private void handleAdsResult(DataSource<GetAdsResponse> result) {
        if (result.status == DataSource.Status.SUCCESS && result.data != null) {
            showAdsPopUp(result.data.getResult());
        }
    }

    private void showAdsPopUp(Ad ad) {
        AdsPopUp adsPopUp = new AdsPopUp();
        adsPopUp.setAd(ad);
        adsPopUp.setOnAdClickListener(() -> handleAdClick(ad));
        adsPopUp.show(getSupportFragmentManager(), "adsPopUp");
    }

    /**
     * Records the ad action, then acts by ad type: 1 opens a provider, 2 a service, 6 a package, 7
     * an offer category, 4 opens the link in a browser via URLUtil.guessUrl, and 9 copies a promo
     * code. Any other type only records the action.
     */
    private void handleAdClick(Ad ad) {
        getViewModel().actionOnAd(ad.getAdID());
        if (ad.getAdType() == 1) {
            startWithProviderId(this, ad.getRelatedItemId(), 0, false, 0);
        } else if (ad.getAdType() == 2) {
            startActivity(serviceIntent(this, ad.getAccountSetupId(), ad.getRelatedItemId(), ad.getDoneInHome(), false));
        } else if (ad.getAdType() == 4) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(ad.getLink()))));
        } else if (ad.getAdType() == 6) {
            startActivity(packageIntent(this, ad.getAccountSetupId(), ad.getRelatedItemId(), ad.getDoneInHome(), false));
        } else if (ad.getAdType() == 7) {
            startActivity(offerIntent(this, ad.getAccountSetupId(), ad.getRelatedItemId(), ad.getDoneInHome(), false));
        } else if (ad.getAdType() == 9) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", ad.getPromoCode());
            clipboard.setPrimaryClip(clip);
            showToast(getResources().getString(R.string.promo_code_copied));
        }
    }

    /**
     * Event wiring: the refresh event opens the map, the reviews event shows working hours, the
     * packages event loads the salon side, the booking event loads the home side, the click event
     * starts a booking, and the share event opens reviews.
     */
    @Override
    protected void onAfterSetup() {
        getViewModel().getBasicInfoLiveData().observe(this, this::handleProviderInfo);
        getViewModel().getProviderDataLiveData().observe(this, this::handleProviderData);
        getViewModel().getStatusLiveData().observe(this, this::handleFavouriteAdded);
        getViewModel().getCountLiveData().observe(this, this::handleFavouriteRemoved);
        getViewModel().getRefreshEvent().observe(this, this::openMap);
        getViewModel().getReviewsEvent().observe(this, this::showWorkingHours);
        getViewModel().getPackagesEvent().observe(this, this::onPackagesRefresh);
        getViewModel().getBookingEvent().observe(this, this::onServicesRefresh);
        getViewModel().getClickEvent().observe(this, this::onBookingRequested);
        getViewModel().getShareEvent().observe(this, this::openProviderReviews);
        getViewModel().getAdsLiveData().observe(this, this::handleAdsResult);
    }

    /**
     * Exposes the view model and this activity to the layout so bound views can call into them.
     */
    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setPresenter(getViewModel());
        getBinding().setActivity(this);
        getBinding().layoutProviderInfo.setViewModel(getViewModel());
    }

    /**
     * The white back icon and empty title match the expanded app bar that the screen opens with.
     */
    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getBinding().toolbarLayout.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_white_img));
        getBinding().toolbarLayout.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        setTitle("");
        getBinding().toolbarLayout.ivFavourite.setVisibility(View.GONE);
        getBinding().toolbarLayout.ivShare.setOnClickListener(v -> onShareClicked(v));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onShareClicked(View view) {
        shareProvider();
    }

    /**
     * Shares the provider's id under the provider/ path, with its name, main image, and name plus
     * address as the description.
     */
    private void shareProvider() {
        new ShareHelper.Builder(this)
                .setPath("provider/")
                .setId(getBinding().getProvider().getId())
                .setTitle(getBinding().getProvider().getSiteName())
                .setImage(getBinding().getProvider().getProviderMainImage())
                .setDescription(getBinding().getProvider().getSiteName() + "\n " + getBinding().getProvider().getAddress())
                .setCountryCode(appPreferences.getCountryInfo().getCountryNameCode())
                .share();
    }

    /**
     * Missing extras default to 0 or false. Only the edit bundle sets editingBooking, together
     * with createBooking.
     */
    private void readIntentExtras() {
        providerId = getIntent().getIntExtra(AppConstants.providerIdKey, 0);
        companyId = getIntent().getIntExtra("companyID", 0);
        targetFilterType = getIntent().getIntExtra("targetFilterType", 0);
        fromDynamicLink = getIntent().getBooleanExtra("fromDynamicLink", false);
        openServiceDetails = getIntent().getBooleanExtra("openServiceDetails", false);
        serviceId = getIntent().getIntExtra("serviceID", 0);
        openPackageDetails = getIntent().getBooleanExtra("openPackageDetails", false);
        packageId = getIntent().getIntExtra("packageID", 0);
        scrollToOfferCategory = getIntent().getBooleanExtra("scrollToOfferCategory", false);
        offerCategoryId = getIntent().getIntExtra("offerCategoryID", 0);
        Bundle bundle = getIntent().getBundleExtra("createBookingFromEdit");
        if (bundle != null) {
            createBooking = Parcels.<CreateBooking>unwrap(bundle.getParcelable("createBookingFromEdit"));
            editingBooking = true;
        }
    }


    /**
     * Counterpart of stopPagerUpdates, called on start and after a new pager is built.
     */
    private void startPagerUpdates() {
        if (imagePagerAdapter != null) {
            imagePagerAdapter.setPageListener(this);
            imagePagerAdapter.resumeAutoScroll();
        }
    }

    /**
     * The adapter is cleared before the new one is set, so the pager rebuilds its pages from the
     * refreshed URL list on each basic-info load.
     */
    private void setupImagePager() {
        imagePagerAdapter = new ImageSliderAdapter(imageUrls, getBinding().vpImages);
        getBinding().pageIndicator.setViewPager(getBinding().vpImages);
        getBinding().pageIndicator.setCount(imageUrls.size());
        if (imageUrls.size() == 0) {
            getBinding().vpImages.setVisibility(View.GONE);
        } else {
            getBinding().vpImages.setVisibility(View.VISIBLE);
            getBinding().vpImages.setAdapter(null);
            getBinding().vpImages.setAdapter(imagePagerAdapter);
            imagePagerAdapter.startAutoScroll();
            startPagerUpdates();
        }
    }

    /**
     * Error code 1 is set before the basic-info request; handleProviderInfo later sets it to 2, 3
     * or 4.
     */
    private void loadInitialData() {
        getViewModel().setErrorCode(1);
        getViewModel().loadDetails(providerId, companyId);
    }

    /**
     * The tapped tag object is not used; only its position is applied. It is posted to the
     * fragment's list so the change runs after its pending layout.
     */
    @Override
    public void onSalonTagSelected(ProviderTag providerTag, int position) {
        subTagsFragment.scheduleScroll();
        subTagsFragment.getRecyclerView().post(() -> selectServiceSubTag(position));
    }

    /**
     * A result for secondRequestCode carries positionInSubTagsList. That sub-tag is toggled in the
     * fragment and scrolled into view, with a default of position 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppConstants.secondRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                int selectedSubTag = data.getIntExtra("positionInSubTagsList", 0);
                subTagsFragment.onToggleSelected(selectedSubTag);
                subTagsFragment.scrollToPosition(selectedSubTag);
            }
        }
    }

    /**
     * Main images are inserted at the front, so with images A, B (main), C the list is B, A, C.
     * With several main images the last one ends up first. An empty input list leaves one empty
     * entry, so the list is never empty.
     */
    private void setImages(List<Image> imageList) {
        imageUrls.clear();

        for (Image image : imageList) {
            if (image.isMainFlag()) {
                imageUrls.add(0, image.getImagePath());
            } else {
                imageUrls.add(image.getImagePath());
            }
        }

        if (imageUrls.isEmpty()) {
            imageUrls.add("");
        }
    }

    /**
     * For a deep-link launch, HomeActivity is opened without finishing this screen. After the
     * add-services broadcast, back returns to booking step two and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if (fromDynamicLink) {
            HomeActivity.launch(this);
        } else if (hasNewBookingFlow) {
            BookingStepTwoActivity.launch(this, createBooking);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unregisters the booking receiver that registerBookingReceiver added in onStart.
     */
    @Override
    protected void onDestroy() {
        unregisterBookingReceiver();
        super.onDestroy();
    }

    /**
     * Paired with the removal in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        getBinding().appBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * Listens only for ACTION_ADD_NEW_SERVICES local broadcasts.
     */
    private void registerBookingReceiver() {
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(bookingReceiver, new IntentFilter("ACTION_ADD_NEW_SERVICES"));
            receiverRegistered = true;
        }
    }

    /**
     * Reattaches the listeners that onStop cleared; the null checks cover adapters that have not
     * been created yet.
     */
    @Override
    protected void onStart() {
        if (featureAdapter != null) {
            featureAdapter.setListener(this);
        }
        if (serviceTagAdapter != null) {
            serviceTagAdapter.setListener(this);
        }
        if (offerTagAdapter != null) {
            offerTagAdapter.setListener(this);
        }
        registerBookingReceiver();
        startPagerUpdates();
        super.onStart();
    }

    /**
     * Clears adapter listeners, pauses the slider and detaches the offset listener, so no
     * callbacks reach the activity while it is stopped.
     */
    @Override
    protected void onStop() {
        if (featureAdapter != null) {
            featureAdapter.clearListener();
        }
        if (serviceTagAdapter != null) {
            serviceTagAdapter.clearListener();
        }
        if (offerTagAdapter != null) {
            offerTagAdapter.clearListener();
        }
        stopPagerUpdates();
        getBinding().appBarLayout.removeOnOffsetChangedListener(this);
        super.onStop();
    }

    /**
     * Uses the viewModelFactory field together with this activity, so rotation gets back the same
     * view model instance.
     */
    @Override
    public ProviderDetailsViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ProviderDetailsViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_provider_details;
    }

    /**
     * Home-side counterpart of onSalonTagSelected; it posts selectOfferSubTag for the tapped
     * position.
     */
    @Override
    public void onTagSelected(ProviderTag tag, int position) {
        subTagsFragment.scheduleScroll();
        subTagsFragment.getRecyclerView().post(() -> selectOfferSubTag(position));
    }

    /**
     * Opens the full gallery at the tapped page with the same URL list.
     */
    @Override
    public void onPageSelected(int position) {
        GallerySliderActivity.start(this, imageUrls, position);
    }

    /**
     * Every feature chip, including the inserted health entry, opens the same info dialog.
     */
    @Override
    public void onFeatureClick(ProviderFeature feature) {
        showInfoDialog();
    }

    /**
     * Plain launch with no deep-link flags; targetFilterType 2 opens on the home tab after the
     * first load.
     */
    public static void startWithProviderId(Activity activity, int existingProviderId, int existingCompanyId, boolean existingFromDynamicLink, int existingTargetFilterType) {
        Intent intent = new Intent(activity, ProviderDetailsActivity.class);
        intent.putExtra(AppConstants.providerIdKey, existingProviderId);
        intent.putExtra("companyID", existingCompanyId);
        intent.putExtra("fromDynamicLink", existingFromDynamicLink);
        intent.putExtra("targetFilterType", existingTargetFilterType);
        activity.startActivity(intent);
    }

    /**
     * The booking is wrapped with Parceler and stored in a bundle under the same key that
     * readIntentExtras unwraps.
     */
    public static void startEditBooking(Activity activity, CreateBooking existingCreateBooking) {
        Intent intent = new Intent(activity, ProviderDetailsActivity.class);
        intent.putExtra(AppConstants.providerIdKey, existingCreateBooking.getProviderID());
        intent.putExtra("companyID", existingCreateBooking.getCompanyID());
        Bundle bundle = new Bundle();
        bundle.putParcelable("createBookingFromEdit", Parcels.wrap(existingCreateBooking));
        intent.putExtra("createBookingFromEdit", bundle);
        activity.startActivity(intent);
    }

    /**
     * Returns the intent for the caller to start. No company id is set, so readIntentExtras reads
     * 0.
     */
    public static Intent offerIntent(Context context, int existingProviderId, int existingOfferCategoryId, int existingTargetFilterType, boolean existingFromDynamicLink) {
        Intent intent = new Intent(context, ProviderDetailsActivity.class);
        intent.putExtra(AppConstants.providerIdKey, existingProviderId);
        intent.putExtra("offerCategoryID", existingOfferCategoryId);
        intent.putExtra("targetFilterType", existingTargetFilterType);
        intent.putExtra("scrollToOfferCategory", true);
        intent.putExtra("fromDynamicLink", existingFromDynamicLink);
        return intent;
    }

    /**
     * Same shape as offerIntent, but it sets the openPackageDetails flag and packageID.
     */
    public static Intent packageIntent(Context context, int existingProviderId, int existingPackageId, int existingTargetFilterType, boolean existingFromDynamicLink) {
        Intent intent = new Intent(context, ProviderDetailsActivity.class);
        intent.putExtra(AppConstants.providerIdKey, existingProviderId);
        intent.putExtra("packageID", existingPackageId);
        intent.putExtra("fromDynamicLink", existingFromDynamicLink);
        intent.putExtra("openPackageDetails", true);
        intent.putExtra("targetFilterType", existingTargetFilterType);
        return intent;
    }

    /**
     * Same shape again, setting the openServiceDetails flag and serviceID for maybeOpenService.
     */
    public static Intent serviceIntent(Context context, int existingProviderId, int existingServiceId, int existingTargetFilterType, boolean existingFromDynamicLink) {
        Intent intent = new Intent(context, ProviderDetailsActivity.class);
        intent.putExtra(AppConstants.providerIdKey, existingProviderId);
        intent.putExtra("serviceID", existingServiceId);
        intent.putExtra("fromDynamicLink", existingFromDynamicLink);
        intent.putExtra("openServiceDetails", true);
        intent.putExtra("targetFilterType", existingTargetFilterType);
        return intent;
    }

}
