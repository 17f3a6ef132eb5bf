/*
 * Builds the home screen from one home-data load. onBeforeSetup creates the offer, branch, service
 * and feature lists and starts the home, ads and unrated-booking requests. onAfterSetup then
 * subscribes to HomeViewModel streams whose results fill those lists or open pop-ups. Item clicks
 * from the adapters log analytics and user-flow events, then open provider, branch or offer
 * screens; favourite toggles go through the view model and return a list position to repaint.
 * onStart and onStop attach and detach adapter listeners, the ad slider's auto-scroll and a local
 * broadcast receiver, while the view model's error code moves 1 on request, 2 on success, 3 or 4
 * on failure.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.enums.SocketContent;
import com.evrivo.glamera.data.enums.UserFlowActionTypes;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.AboutApp;
import com.evrivo.glamera.data.model.api.Ad;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.data.model.api.Branch;
import com.evrivo.glamera.data.model.api.BusinessType;
import com.evrivo.glamera.data.model.api.Offer;
import com.evrivo.glamera.data.model.api.ProviderFeature;
import com.evrivo.glamera.data.model.api.Service;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.HomeData;
import com.evrivo.glamera.data.remote.request.RateBookingRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.GetAdsResponse;
import com.evrivo.glamera.data.remote.response.IsClientHasUnRatedBookingResponse;
import com.evrivo.glamera.ui.main.branch.BranchActivity;
import com.evrivo.glamera.ui.main.branch.BranchAdapter;
import com.evrivo.glamera.ui.main.rate_provider.RateProviderPopUp;
import com.evrivo.glamera.ui.profile.offer.OfferActivity;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.ui.shared.ads.AdsPopUp;
import com.evrivo.glamera.ui.shared.show_success_message.ShowSuccessMessageActivity;
import com.evrivo.glamera.utils.ViewUtils;

import app.analytics.FacebookLogger;
import app.analytics2.AnalyticsEvents;
import app.databinding.ProviderHomeBinding;
import tracking.UserFlowTracker;
import app.ui.BaseFragment;
import app.widget.AdSliderAdapter;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click callback of every adapter it creates, so each adapter calls back into this
 * fragment once its listener is set.
 */
public class HomeFragment
        extends BaseFragment<ProviderHomeBinding, HomeViewModel>
        implements AdSliderAdapter.AdPageListener,
        HomeBusinessTypeAdapter.OnBusinessTypeClickListener,
        OfferAdapter.OnOfferClickListener,
        TopRatedServiceAdapter.OnServiceClickListener,
        BranchAdapter.OnBranchSelectedListener {

    /**
     * Package-visible so HomeFragmentMembersInjector can assign it; prefs is read from
     * onBeforeSetup onward (isLoggedIn, logged-in user, country info), so it has to be injected
     * before setup runs.
     */
    AppPreferences prefs;

    Analytics analytics;
    /**
     * Backing list for the ad slider: showAds refills it in place and hands it to the adapter, so
     * onPageSelected can index it by pager position.
     */
    private List<Ad> ads = new ArrayList<>();
    private AdSliderAdapter adsAdapter;
    private HomeBusinessTypeAdapter businessTypeAdapter;
    private OfferAdapter offersAdapter;
    private BranchAdapter branchAdapter;
    private TopRatedServiceAdapter servicesAdapter;
    private ProviderFeatureAdapter providerFeatureAdapter;



    /**
     * Lists handed to their adapters at setup; markServiceFavourite and markServiceUnfavourite
     * read services by the position that comes back from the favourite calls.
     */
    private List<Offer> offers = new ArrayList<>();
    private List<Branch> branches = new ArrayList<>();
    private List<Service> services = new ArrayList<>();

    /**
     * Registered in onStart for the local action string and unregistered only in onDestroy.
     */
    private BroadcastReceiver favouriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extras are read but the home list is not updated from them.
            intent.getIntExtra("favouriteID", 0);
            intent.getBooleanExtra("saveProvider", false);
        }
    };
    /**
     * Guards registerFavouriteReceiver so the receiver is not registered a second time when
     * onStart runs again after onStop.
     */
    private boolean receiverRegistered = false;

    /**
     * Chooses delete or save from the service's current flag and sends the row position with the
     * request. Example: tapping an already favourite service at position 3 calls deleteService(id,
     * 3); when the result holds 3, onFavouriteDeleted repaints row 3 as not favourite.
     */
    @Override
    public void onServiceClick(Service service, int position) {

        if (service.isFavorite())
            getViewModel().deleteService(service.getId(), position);
        else
            getViewModel().saveService(service.getId(), position);
    }

    /**
     * Opens provider details for this service, using its account setup id, service id and
     * done-in-home value; the last argument is always false here.
     */
    @Override
    public void onServiceAction(Service service) {
        startActivity(ProviderDetailsActivity.serviceIntent(
                getActivity(), service.getAccountSetupId(), service.getId(),
                service.getDoneInHome(), false));
    }

    /**
     * Sets error code 1 before the request so the state layout bound to the view model shows its
     * loading state; swipe-to-refresh re-enters here too.
     */
    public void loadHome() {
        getViewModel().setErrorCode(1);
        getViewModel().loadHomeData();
    }

    /**
     * Sends one category-view event to both analytics back ends with the same arguments; the item
     * list is a one-element JSON array built by hand, e.g. id "5" becomes ["5"], and the country
     * code comes from stored country info.
     */
    private void logBusinessTypeAnalytics(String id) {
        AnalyticsEvents.logViewCategoryVendor(
                getBaseActivity(),
                id,
                "business type",
                "[\"" + id + "\"]",
        prefs
        .getCountryInfo().getCountryCode()
        );
        FacebookLogger.logCategoryView(
                getBaseActivity(),
                id,
                "business type",
                "[\"" + id + "\"]",
                prefs
                        .getCountryInfo().getCountryCode()
        );
    }

    /**
     * Records a user-flow event for the logged-in user whose JSON payload carries the business
     * type's database id; a JSONException is only printed, and the event is still tracked with
     * whatever the payload holds.
     */
    private void logBusinessTypeClicked(int businessTypeId) {
        JSONObject content = new JSONObject();
        try {
            content.put(SocketContent.BUSINESS_TYPE_ID, businessTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserFlowTracker.track(
        prefs.getLoggedInUser().getUserId(),
        analytics, UserFlowActionTypes.BUSINESS_TYPE_CLICKED, content
        );
    }

    /**
     * The number is turned into a string and wrapped the same way as business types, e.g. 12 gives
     * ["12"].
     */
    private void logOfferAnalytics(int offerId) {
        FacebookLogger.logOfferView(
                getBaseActivity(),
                String.valueOf(offerId),
                "offers",
                "[\"" + offerId + "\"]"
        );
        AnalyticsEvents.logViewOfferVendor(
                getBaseActivity(),
                String.valueOf(offerId),
                "offers",
                "[\"" + offerId + "\"]"
        );
    }

    /**
     * Payload carries both ids, so the tracked event links the offer to its provider account.
     */
    private void logProviderClicked(int offerId,
                                    int accountSetupId) {
        JSONObject content = new JSONObject();
        try {
            content.put(SocketContent.OFFER_ID, offerId);
            content.put(SocketContent.ACCOUNT_SETUP_ID, accountSetupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserFlowTracker.track(
        prefs.getLoggedInUser().getUserId(),
        analytics, UserFlowActionTypes.PROVIDER_CLICKED, content
        );
    }


    /**
     * The adapter is built over the fragment's branches list; its click listener is attached later
     * in onStart.
     */
    private void setupBranchesList() {
        ViewUtils.setupLinearLayout(
                getBinding().branchesList,
                true);
        branchAdapter = new BranchAdapter(branches);
        getBinding().branchesList.setAdapter(branchAdapter);
    }

    /**
     * Called on every non-empty home load, so a fresh two-column grid adapter replaces the old
     * one; the listener is set here because this adapter can be created after onStart has already
     * run.
     */
    private void setupBusinessTypesList(List<BusinessType> businessTypes) {
        ViewUtils.setupGridLayout(
                getBinding().businessTypesList,
                2, true);
        businessTypeAdapter = new HomeBusinessTypeAdapter(businessTypes);
        getBinding().businessTypesList.setAdapter(businessTypeAdapter);
        businessTypeAdapter.setListener(this);
    }

    private void setupServicesList() {
        ViewUtils.setupLinearLayout(
                getBinding().servicesList,
                false);
        servicesAdapter = new TopRatedServiceAdapter(services);
        getBinding().servicesList.setAdapter(servicesAdapter);

    }

    private void setupOffersList() {
        ViewUtils.setupLinearLayout(
                getBinding().offersList,
                false);
        offersAdapter = new OfferAdapter(offers);
        getBinding().offersList.setAdapter(offersAdapter);
    }

    /**
     * Four-column grid that starts empty; showProviderFeatures fills it once data arrives.
     */
    private void setupProviderFeaturesList() {
        ViewUtils.setupGridLayout(
                getBinding().providerFeaturesList,
                4,
                true);
        providerFeatureAdapter = new ProviderFeatureAdapter(new ArrayList<>());
        getBinding().providerFeaturesList.setAdapter(providerFeatureAdapter);

    }

    /**
     * Pull-to-refresh reruns loadHome; the spinner is stopped by whichever home result handler
     * fires next.
     */
    private void setupSwipeToRefresh() {
        getBinding().swipeRefresh.setOnRefreshListener(() -> loadHome());
        getBinding().swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Combines the pop-up's values with the logged-in client id; the server's answer arrives
     * through getRateResultData and onRateResult.
     */
    private void rateBooking(int bookingId, int rankedAccountSetupId, float rankValue, String comment) {
        RateBookingRequest request = new RateBookingRequest();
        request.setClientId(prefs.getLoggedInUser().getClientId());
        request.setBookingId(bookingId);
        request.setRankedAccountSetupId(rankedAccountSetupId);
        request.setRankVaue(rankValue);
        request.setComment(comment);
        getViewModel().rateBooking(request);
    }

    /**
     * Every stream is observed with the fragment as lifecycle owner, so delivery stops when the
     * fragment is not active; the Void streams carry one-shot signals with no payload.
     */
    @Override
    protected void onAfterSetup() {
        getViewModel().getHomeData().observe(this, this::onHomeDataLoaded);
        getViewModel().getApiFailEvent().observe(this, this::onHomeNotFound);
        getViewModel().getHomeNoInternetEvent().observe(this, this::onHomeFailed);
        getViewModel().getBranchesEvent().observe(this, this::onViewBranchesClicked);
        getViewModel().getUnRatedBookingData().observe(this, this::onUnRatedBookingChecked);
        getViewModel().getRateResultData().observe(this, this::onRateResult);
        getViewModel().getAdsData().observe(this, this::onAdsLoaded);
        getViewModel().getSaveResultData().observe(this, this::onFavouriteSaved);
        getViewModel().getDeleteResultData().observe(this, this::onFavouriteDeleted);
        getViewModel().getOffersEvent().observe(this, this::onOffersClicked);

    }

    /**
     * Stops the refresh spinner before rendering, because a refresh may have started this load.
     */
    private void onHomeDataLoaded(HomeData homeData) {

        getBinding().swipeRefresh.setRefreshing(false);
        showHomeData(homeData);

    }

    /**
     * API and general failures both end here with code 3; the view model has already posted any
     * error message.
     */
    private void onHomeNotFound(Void aVoid) {
        getBinding().swipeRefresh.setRefreshing(false);
        getViewModel().setErrorCode(3);
    }

    /**
     * No-internet results set code 4 so the state layout can show a different state than code 3.
     */
    private void onHomeFailed(Void aVoid) {
        getBinding().swipeRefresh.setRefreshing(false);
        getViewModel().setErrorCode(4);
    }

    private void onViewBranchesClicked(Void aVoid) {
        openBranches();
    }

    /**
     * Shows the rating pop-up only when the check succeeded, data is present, an unrated booking
     * exists and its account setup id is not 0; every other outcome is dropped silently.
     */
    private void onUnRatedBookingChecked(DataSource<IsClientHasUnRatedBookingResponse> dataSource) {
        if (dataSource.status == DataSource.Status.SUCCESS && dataSource.data != null && dataSource.data.getResult().getNotRatedBooking() != null &&
                dataSource.data.getResult().getNotRatedBooking().getAccountSetupId() != 0)
            showRateProviderPopUp(dataSource.data.getResult().getNotRatedBooking());
    }

    /**
     * Success with data opens the success screen. Any other result is passed to handleDataSource,
     * then code 4 is set for NO_INTERNET and 3 for everything else, including SUCCESS with null
     * data.
     */
    private void onRateResult(DataSource<BaseResponse> dataSource) {
        if (dataSource.status == DataSource.Status.SUCCESS && dataSource.data != null)
            openSuccessMessage();
        else {
            handleDataSource(dataSource);
            if (dataSource.status == DataSource.Status.NO_INTERNET)
                getViewModel().setErrorCode(4);
            else
                getViewModel().setErrorCode(3);
        }
    }

    /**
     * On success the response's single Ad is shown as a pop-up; failures are ignored.
     */
    private void onAdsLoaded(DataSource<GetAdsResponse> dataSource) {
        if (dataSource.status == DataSource.Status.SUCCESS && dataSource.data != null)
            showAdPopUp(dataSource.data.getResult());
    }

    /**
     * The Integer in the result is used as the row position in services, not as an id.
     */
    private void onFavouriteSaved(DataSource<Integer> dataSource) {

        if (dataSource.status == DataSource.Status.SUCCESS && dataSource.data != null)
            markServiceFavourite(dataSource.data);
        else
            handleDataSource(dataSource);
    }

    private void onFavouriteDeleted(DataSource<Integer> dataSource) {
        if (dataSource.status == DataSource.Status.SUCCESS && dataSource.data != null)
            markServiceUnfavourite(dataSource.data);
        else
            handleDataSource(dataSource);
    }

    private void onOffersClicked(Void aVoid) {
        openOffers();
    }

    /**
     * Reports the ad click through the view model, then runs the same navigation a slider page
     * would.
     */
    private void onAdClicked(Ad ad) {
        getViewModel().actionOnAd(ad.getAdID());
        handleAdAction(ad);
    }

    /**
     * The offer, branch and service adapters are created before the requests start, because the
     * home-data handler calls replaceItems on them. The unrated-booking check runs only for a
     * logged-in user, since rating reads the logged-in client id.
     */
    @Override
    protected void onBeforeSetup() {

        setupOffersList();
        setupBranchesList();
        setupServicesList();
        loadHome();
        getViewModel().loadAds();
        if (prefs.isLoggedIn())
            getViewModel().checkUnRatedBooking();
        setupSwipeToRefresh();
        setupProviderFeaturesList();
    }

    /**
     * Setting the fragment as lifecycle owner lets LiveData bound in the layout update views; the
     * state layout gets the same view model, so the error codes set here reach it.
     */
    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setVm(getViewModel());
        getBinding().setLifecycleOwner(this);
        getBinding().stateLayout.setVm(getViewModel());
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public HomeViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
    }

    /**
     * Unregisters before super.onDestroy while getBaseActivity is still reachable for
     * LocalBroadcastManager.
     */
    @Override
    public void onDestroy() {
        unregisterFavouriteReceiver();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A selected slider page runs its ad's action; position indexes ads, which showAds keeps equal
     * to the adapter's list.
     */
    @Override
    public void onPageSelected(int position) {
        handleAdAction(ads.get(position));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Package offers open the package screen, others the offer screen, both with the offer's
     * account setup id, offer id and done-in-home value.
     */
    @Override
    public void onOfferClick(Offer offer) {
        logOfferAnalytics(offer.getAccountSetupId());
        logProviderClicked(offer.getId(), offer.getAccountSetupId());
        startActivity(offer.isPackage() ?
                ProviderDetailsActivity.packageIntent(getBaseActivity(),
                        offer.getAccountSetupId(), offer.getId(), offer.getDoneInHome(), false)
                : ProviderDetailsActivity.offerIntent(getBaseActivity(),
                offer.getAccountSetupId(), offer.getId(), offer.getDoneInHome(), false));
    }

    /**
     * Listeners are reattached because onStop clears them; each adapter is null-checked because
     * the business-type adapter only exists after a home load. Also registers the receiver and
     * resumes the ad slider.
     */
    @Override
    public void onStart() {
        if (businessTypeAdapter != null)
            businessTypeAdapter.setListener(this);
        if (offersAdapter != null)
            offersAdapter.setListener(this);
        if (servicesAdapter != null)
            servicesAdapter.setListener(this);
        if (branchAdapter != null)
            branchAdapter.setListener(this);
        registerFavouriteReceiver();
        startAdsSlider();
        super.onStart();
    }

    /**
     * Clears adapter listeners and pauses the slider so no clicks or page changes reach the
     * fragment while it is stopped.
     */
    @Override
    public void onStop() {
        if (businessTypeAdapter != null)
            businessTypeAdapter.clearListener();
        if (offersAdapter != null)
            offersAdapter.clearListener();
        if (servicesAdapter != null)
            servicesAdapter.clearListener();
        if (branchAdapter != null)
            branchAdapter.setListener(this);

        stopAdsSlider();
        super.onStop();
    }

    /**
     * Dispatches on ad type. Type 1 starts provider details by the related id and returns. Types
     * 2, 6 and 7 build service, package and offer intents that are launched at the end. Type 4
     * opens the ad's link in a viewer after URLUtil.guessUrl adds a scheme to a bare address. Type
     * 9 copies the promo code to the clipboard and shows a toast. Type 10 opens the offers screen,
     * and any other type does nothing.
     */
    private void handleAdAction(Ad ad) {
        Intent intent = null;
        if (ad.getAdType() == 1) {
            ProviderDetailsActivity
                    .startWithProviderId(
                            getBaseActivity(),
                            ad.getRelatedItemId(), 0,
                            false,
                            0
                    );
            return;
        } else if (ad.getAdType() == 2)
            intent = ProviderDetailsActivity.serviceIntent(getBaseActivity(),
                    ad.getAccountSetupId(), ad.getRelatedItemId(),
                    ad.getDoneInHome(), false);
        else if (ad.getAdType() == 4) {
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(
                            URLUtil.guessUrl(ad.getLink())
                    ))
            );
            return;
        } else if (ad.getAdType() == 6)
            intent = ProviderDetailsActivity.packageIntent(getBaseActivity(),
                    ad.getAccountSetupId(), ad.getRelatedItemId(),
                    ad.getDoneInHome(), false);
        else if (ad.getAdType() == 7)
            intent = ProviderDetailsActivity.offerIntent(getBaseActivity(),
                    ad.getAccountSetupId(), ad.getRelatedItemId(),
                    ad.getDoneInHome(), false);
        else if (ad.getAdType() == 9) {
            ClipboardManager clipboard = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", ad.getPromoCode());
            clipboard.setPrimaryClip(clip);
            showToast(getResources().getString(R.string.promo_code_copied));
            return;
        }
        else if (ad.getAdType() == 10) {
            OfferActivity.start(getActivity());
            return;
        }
        else
            return;
        // Reached only from the type 2, 6 and 7 branches, the only ones that assign intent without
        // returning, so intent is non-null here.
        startActivity(intent);
    }

    /**
     * The adapter id goes to the analytics events, while the database id is used for user-flow
     * tracking and for the branch list that is opened.
     */
    @Override
    public void onBusinessTypeClick(BusinessType businessType) {
        logBusinessTypeAnalytics(businessType.getId());
        logBusinessTypeClicked(businessType.getDbId());
        BranchActivity.launchForBusiness(getBaseActivity(), businessType.getDbId());
    }

    /**
     * The branch id is a string parsed to an int; a non-numeric id throws NumberFormatException.
     */
    @Override
    public void onBranchSelected(Branch branch) {
        ProviderDetailsActivity
                .startWithProviderId(
                        getActivity(),
                        Integer.parseInt(branch.getId()), 0,
                        false,
                        0
                );
    }


    private void openBranches() {
        BranchActivity.launch(getBaseActivity());
    }

    private void openOffers() {
        OfferActivity.start(getActivity());
    }

    private void openSuccessMessage() {
        ShowSuccessMessageActivity.start(getBaseActivity());
    }

    /**
     * Copies into a fresh Booking only the fields the pop-up shows plus the two ids the rating
     * needs; the pop-up's submit callback becomes a rateBooking request.
     */
    private void showRateProviderPopUp(Booking booking) {
        Booking ratingBooking = new Booking();
        RateProviderPopUp rateProviderPopUp = new RateProviderPopUp();
        ratingBooking.setImagePath(booking.getImagePath());
        ratingBooking.setSiteName(booking.getSiteName());
        ratingBooking.setDate(booking.getDate());
        ratingBooking.setTime(booking.getTime());
        ratingBooking.setId(booking.getId());
        ratingBooking.setAccountSetupId(booking.getAccountSetupId());
        rateProviderPopUp.setBooking(ratingBooking);
        rateProviderPopUp.setListener((bookingId, rankedAccountSetupId, rankValue, comment)
                -> rateBooking(bookingId, rankedAccountSetupId, rankValue, comment));
        rateProviderPopUp.show(getParentFragmentManager(), "rateProviderPopUp");
    }

    /**
     * Does nothing until showAds has created the adapter; it is called both from onStart and after
     * each new ads list.
     */
    private void startAdsSlider() {
        if (null != adsAdapter) {
            adsAdapter.setPageListener(this);
            adsAdapter.resumeAutoScroll();
        }
    }

    private void registerFavouriteReceiver() {
        if (receiverRegistered)
            return;
        LocalBroadcastManager.getInstance(getBaseActivity()).registerReceiver(
                favouriteReceiver, new IntentFilter("ACTION_UPDATE_FAVOURITES_PROVIDERS"));
        receiverRegistered = true;
    }

    /**
     * position must be a valid index into services; notifyItemChanged redraws only that row.
     */
    private void markServiceUnfavourite(int position) {
        Service service = services.get(position);
        service.setFavorite(false);

        servicesAdapter.notifyItemChanged(position);
    }

    private void markServiceFavourite(int position) {
        Service service = services.get(position);
        service.setFavorite(true);

        servicesAdapter.notifyItemChanged(position);
    }

    /**
     * A null or empty value hides the about section and shows the placeholder layout; otherwise
     * the value is rendered as HTML.
     */
    private void showAboutApp(AboutApp aboutApp) {

        if (aboutApp.getValue() == null || aboutApp.getValue().isEmpty()) {
            getBinding().aboutAppLayout.setVisibility(View.GONE);
            getBinding().noAboutAppLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().aboutAppLayout.setVisibility(View.VISIBLE);
            getBinding().noAboutAppLayout.setVisibility(View.GONE);
            getBinding().aboutAppText.setHtml(aboutApp.getValue());
        }
    }

    /**
     * Copies the list into this.ads so slider pages and onPageSelected share one list. Each load
     * builds a new adapter, sets the indicator count to the list size, and starts auto-scroll;
     * startAdsSlider then attaches the page listener.
     */
    private void showAds(List<Ad> ads) {
        this.ads.clear();
        this.ads.addAll(ads);
        adsAdapter = new AdSliderAdapter(this.ads, getBinding().adsPager);
        getBinding().adsIndicator.setViewPager(getBinding().adsPager);
        getBinding().adsIndicator.setCount(this.ads.size());
        getBinding().adsPager.setAdapter(adsAdapter);
        adsAdapter.startAutoScroll();
        startAdsSlider();
    }

    /**
     * An empty list hides the whole section; otherwise the existing adapter's items are replaced.
     */
    private void showBranches(List<Branch> branches) {

        if (branches.isEmpty()) getBinding().branchesLayout.setVisibility(View.GONE);
        else {
            getBinding().branchesLayout.setVisibility(View.VISIBLE);
            branchAdapter.replaceItems(branches);
        }
    }

    /**
     * Each non-empty load creates a new grid adapter and shows the section. When the list is
     * empty, the section is hidden.
     */
    private void showBusinessTypes(List<BusinessType> businessTypes) {
        if (businessTypes.isEmpty()) getBinding().businessTypesLayout.setVisibility(View.GONE);
        else {
            getBinding().businessTypesLayout.setVisibility(View.VISIBLE);
            setupBusinessTypesList(businessTypes);
        }
    }

    /**
     * Same pattern as the other sections: an empty list hides the section, otherwise the
     * four-column adapter's items are replaced.
     */
    private void showProviderFeatures(List<ProviderFeature> providerFeatures) {
        if(providerFeatures.isEmpty())
            getBinding().providerFeaturesLayout.setVisibility(View.GONE);
        else {
            getBinding().providerFeaturesLayout.setVisibility(View.VISIBLE);
            providerFeatureAdapter.replaceItems(providerFeatures);
        }
    }


    /**
     * Sets code 2 first, then fills every section from the same HomeData. Afterwards it scrolls
     * the page and each list back to its start, so a refresh always shows the top.
     */
    private void showHomeData(HomeData homeData) {
        getViewModel().setErrorCode(2);
        showAds(homeData.getAds());
        showBusinessTypes(homeData.getBusinessTypes());
        showOffers(homeData.getOffers());
        showBranches(homeData.getBranches());
        showServices(homeData.getMostSellingServices());
        showAboutApp(homeData.getAboutApp());
        showProviderFeatures(homeData.getProviderFeatures());
        getBinding().scrollView.scrollTo(0, 0);
        getBinding().businessTypesList.smoothScrollToPosition(0);
        getBinding().branchesList.smoothScrollToPosition(0);
        getBinding().servicesList.smoothScrollToPosition(0);
        getBinding().offersList.smoothScrollToPosition(0);
    }

    /**
     * An empty list hides the section; rows replaced here are the ones the favourite toggles index
     * by position.
     */
    private void showServices(List<Service> services) {

        if (services.isEmpty()) getBinding().servicesLayout.setVisibility(View.GONE);
        else {
            getBinding().servicesLayout.setVisibility(View.VISIBLE);
            servicesAdapter.replaceItems(services);
        }
    }

    private void showOffers(List<Offer> offers) {
        if (offers.isEmpty()) getBinding().offersLayout.setVisibility(View.GONE);
        else {
            getBinding().offersLayout.setVisibility(View.VISIBLE);
            offersAdapter.replaceItems(offers);
        }
    }

    /**
     * Shown on the activity's fragment manager, unlike the rating pop-up; a click goes through
     * onAdClicked, so the ad action is also reported.
     */
    private void showAdPopUp(Ad ad) {
        AdsPopUp adsPopUp = new AdsPopUp();
        adsPopUp.setAd(ad);
        adsPopUp.setOnAdClickListener(() -> onAdClicked(ad));
        adsPopUp.show(getBaseActivity().getSupportFragmentManager(), "adsPopUp");
    }

    /**
     * Mirror of startAdsSlider; skipped when no ads have loaded yet.
     */
    private void stopAdsSlider() {
        if (null != adsAdapter) {
            adsAdapter.clearPageListener();
            adsAdapter.pauseAutoScroll();
        }
    }

    private void unregisterFavouriteReceiver() {
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(favouriteReceiver);
    }
}
