/*
 * Shows one provider's bookable services as a selectable list, together with a location map, an
 * employee list and a short reviews summary, and keeps the user's picks in a salon list or a home
 * list depending on serviceType. Selection state is stored on the ProviderSubTag objects, which
 * the host ProviderDetailsActivity also owns through its tag lists; after every change the
 * activity is told to recompute its totals. newInstance must be used so the activity and provider
 * ID are set before any callback runs. The adapter's click listener is attached in onStart and
 * whenever showSubTags replaces the adapter, and it is removed in onStop.
 */
package provider.subtags;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.enums.SocketContent;
import com.evrivo.glamera.data.enums.UserFlowActionTypes;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Employee;
import com.evrivo.glamera.data.model.api.OverallProviderReviews;
import com.evrivo.glamera.data.model.api.ProviderReview;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.data.model.other.ProviderTag;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.ui.provider_details.package_details.PackageDetailsActivity;
import com.evrivo.glamera.ui.provider_details.provider_reviews.ProviderReviewsActivity;
import com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsActivity;
import com.evrivo.glamera.utils.AnimatedDialogHelper;
import com.evrivo.glamera.utils.MapUtils;
import com.evrivo.glamera.utils.ViewUtils;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.analytics.FacebookLogger;
import app.analytics2.AnalyticsEvents;
import app.databinding.CardListBinding;
import app.ui.BaseFragment;
import app.widget.EmployeeAdapter;
import reviews.ProviderReviewsAdapter;
import analytics.Analytics;
import tracking.UserFlowTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProviderSubTagsFragment extends BaseFragment<CardListBinding, ProviderSubTagsViewModel> implements ProviderSubTagAdapter.OnSubTagClickListener, OnMapReadyCallback {

    /**
     * Set by the members injector. The login check in onToggleSelected and both tracking calls
     * read it.
     */
    AppPreferences preferences;

    Analytics tracker;

    private int providerId;

    private int serviceType = 0; // 0 Salon , 2 Home

    private String providerName;

    private double latitude, longitude;

    private ProviderSubTagAdapter adapter;
    /**
     * Salon and home picks never coexist: onToggleSelected refuses to add to one while the other
     * is non-empty and offers to clear it instead.
     */
    private List<ProviderSubTag> salonSelection = new ArrayList<>();
    private List<ProviderSubTag> homeSelection = new ArrayList<>();

    /**
     * Host activity supplying the shared tag lists and the total summary. It is set only through
     * newInstance.
     */
    private ProviderDetailsActivity providerDetailsActivity;

    /**
     * Empties the home list and resets the selected flag on every sub tag under the activity's
     * offer tags. It then redraws all rows and refreshes the activity total.
     */
    private void clearHomeSelection() {
        homeSelection.clear();

        for (ProviderTag providerTag : providerDetailsActivity.getOfferTags()) {
            for (ProviderSubTag providerSubTag : providerTag.getSubTags()) {
                providerSubTag.setSelected(false);
            }
        }

        adapter.notifyDataSetChanged();
        providerDetailsActivity.updateTotalSummary();
    }

    /**
     * Same as clearHomeSelection, but for the salon list and the activity's service tags.
     */
    private void clearSalonSelection() {
        salonSelection.clear();

        for (ProviderTag providerTag : providerDetailsActivity.getServiceTags()) {
            for (ProviderSubTag providerSubTag : providerTag.getSubTags()) {
                providerSubTag.setSelected(false);
            }
        }

        adapter.notifyDataSetChanged();
        providerDetailsActivity.updateTotalSummary();
    }

    /**
     * A package is reported as a package even if it is also an offer, because that branch is
     * tested first. Any exception while building or sending the event is ignored, so a tracking
     * failure never blocks the selection.
     */
    private void trackSelection(ProviderSubTag providerSubTag) {
        try {
            JSONObject jsonObject = new JSONObject();

            if (providerSubTag.isPackage()) {
                jsonObject.put(SocketContent.IS_PACKAGE, true);
                jsonObject.put(SocketContent.OFFER_ID, providerSubTag.getId());
            } else if (providerSubTag.isOffer()) {
                jsonObject.put(SocketContent.IS_OFFER, true);
                jsonObject.put(SocketContent.OFFER_ID, providerSubTag.getId());
            } else {
                jsonObject.put(SocketContent.SERVICE_ID, providerSubTag.getId());
            }

            UserFlowTracker.track(preferences.getLoggedInUser().getUserId(), tracker, UserFlowActionTypes.SELECT_SERVICE, jsonObject);
        } catch (Exception ex) {
        }
    }

    private void setupAdapter() {
        ViewUtils.setupLinearLayout(getBinding().featuresRecycler, true);
        // Starts with an empty list and mode 0 so the recycler has an adapter before showSubTags
        // supplies real data.
        adapter = new ProviderSubTagAdapter(new ArrayList<>(), 0);
        getBinding().featuresRecycler.setAdapter(adapter);
    }

    private boolean onMarkerClick(Marker m) {
        MapUtils.openMap(getBaseActivity(), latitude, longitude);
        // Returning false lets the map's default marker-click behaviour run as well as opening the
        // external map.
        return false;
    }

    private void scrollRecycler(int position) {
        getBinding().featuresRecycler.smoothScrollToPosition(position);
    }

    private void scrollToTop() {
        getBinding().contentScroll.fullScroll(View.FOCUS_UP);
    }

    /**
     * Runs on a background thread: it waits about 100 ms so pending layout can settle, then posts
     * the scroll back to the handler's thread, because views must be touched on that thread.
     */
    private void scrollAfterDelay(Handler handler) {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // Noop
        }
        handler.post(() -> scrollToTop());
    }

    private void openReviews(Void v) {
        ProviderReviewsActivity.start(getBaseActivity(), providerId);
    }

    private void onNavigateClicked(Void v) {
        openMapsNavigation();
    }

    private void onLoginDialogConfirmed(AnimatedDialogHelper.DialogFragment dialogFragment) {
        dialogFragment.dismiss();
        openSignIn();
    }

    private void onClearDialogConfirmed(AnimatedDialogHelper.DialogFragment dialogFragment) {
        dialogFragment.dismiss();

        // Type 0 (salon) clears the home list and type 2 (home) clears the salon list, removing
        // the other mode's picks that blocked the new selection.
        if (serviceType == 0) {
            clearHomeSelection();
        } else if (serviceType == 2) {
            clearSalonSelection();
        }
    }

    /**
     * Uses setters instead of arguments; the activity reference is not restored if the system
     * recreates the fragment on its own.
     */
    public static ProviderSubTagsFragment newInstance(ProviderDetailsActivity providerDetailsActivity, int providerId) {
        ProviderSubTagsFragment fragment = new ProviderSubTagsFragment();
        fragment.setActivity(providerDetailsActivity);
        fragment.setProviderId(providerId);
        return fragment;
    }

    private void openMapsNavigation() {
        MapUtils.openMap(getBaseActivity(), latitude, longitude);
    }

    private void openSignIn() {
        SignInActivity.start(getBaseActivity());
    }

    private void refreshAdapterListener() {
        if (adapter != null) {
            adapter.setListener(this);
        }
    }

    private void markItemSelected(int position) {
        adapter.selectItem(position);
    }

    private void trackAddToCart(ProviderSubTag providerSubTag) {
        List<ProviderSubTag> providerSubTags = new ArrayList<>();
        providerSubTags.add(providerSubTag);

        // Discounted items report the offer price. A plain service priced 100 reports "100", while
        // an offer or a service with an offer reports getNewPriceAfterOffer instead.
        String servicePrice = String.valueOf((providerSubTag.isPackage() || providerSubTag.isOffer() || providerSubTag.isServiceHaveOffer()) ? providerSubTag.getNewPriceAfterOffer() : providerSubTag.getPrice());

        AnalyticsEvents.logAddToCart(getBaseActivity(), String.valueOf(providerSubTag.getId()), servicePrice,
                providerSubTags, preferences.getCountryInfo().getCountryCode(), 0);
        FacebookLogger.logAddToCart(getBaseActivity(), String.valueOf(providerSubTag.getId()), servicePrice,
                providerSubTags, preferences.getCountryInfo().getCountryCode(), 0);
    }

    private void setActivity(ProviderDetailsActivity providerDetailsActivity) {
        this.providerDetailsActivity = providerDetailsActivity;
    }

    private void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    private void showRecycler() {
        getBinding().priceCard.setVisibility(View.VISIBLE);
        getBinding().headerContainer.setVisibility(View.GONE);
    }

    private void showLoginDialog(String dialogMessage) {
        new AnimatedDialogHelper.Builder(getBaseActivity())
                .setTitle(getResources().getString(R.string.log_in)).setMessage(dialogMessage)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.log_in, this::onLoginDialogConfirmed)
                .setNegativeButton(getResources().getString(R.string.cancel), null).setCancelable(true).show();
    }

    /**
     * Only types 0 and 2 change the title; any other type keeps the existing text while the header
     * is still shown and the price card hidden.
     */
    private void showEmptyState() {
        if (serviceType == 0) {
            getBinding().titleText.setText(getResources().getString(R.string.no_salon_services));
        } else if (serviceType == 2) {
            getBinding().titleText.setText(getResources().getString(R.string.no_home_services));
        }

        getBinding().headerContainer.setVisibility(View.VISIBLE);
        getBinding().priceCard.setVisibility(View.GONE);
    }

    private void showReviews(List<ProviderReview> providerReviews) {
        ViewUtils.setupLinearLayout(getBinding().tagsRecycler, false);
        ProviderReviewsAdapter adapter = new ProviderReviewsAdapter(providerReviews);
        adapter.setHasStableIds(true);
        getBinding().tagsRecycler.setAdapter(adapter);
    }

    private void showRatings(OverallProviderReviews overallProviderReviews) {
        getBinding().toolbarBinding.setOverallReviews(overallProviderReviews);

        // With zero reviewing users the rank bars keep their previous progress, while the overall
        // values still reach the toolbar binding.
        if (overallProviderReviews.getNoUsers() != 0) {
            getBinding().toolbarBinding.rank5Progress.setProgress(overallProviderReviews.getRankCount5());
            getBinding().toolbarBinding.rank4Progress.setProgress(overallProviderReviews.getRankCount4());
            getBinding().toolbarBinding.rank3Progress.setProgress(overallProviderReviews.getRankCount3());
            getBinding().toolbarBinding.rank2Progress.setProgress(overallProviderReviews.getRankCount2());
            getBinding().toolbarBinding.rank1Progress.setProgress(overallProviderReviews.getRankCount1());
        }
    }

    private void showClearDialog(String dialogMessage) {
        new AnimatedDialogHelper.Builder(getBaseActivity())
                .setTitle(R.string.clear_cart).setMessage(dialogMessage)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.clear, this::onClearDialogConfirmed)
                .setNegativeButton(getResources().getString(R.string.cancel), null).setCancelable(true).show();
    }

    private void clearAdapterListener() {
        if (adapter != null) {
            adapter.clearListener();
        }
    }

    private void deselectAdapterItem(int position) {
        adapter.deselectItem(position);
    }

    /**
     * Reads the coordinates stored by showMap, so showMap must set them before requesting the map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng latLng = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pen)).position(latLng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        // Marker clicks open the external map at the provider location, as the navigate button
        // does.
        googleMap.setOnMarkerClickListener(this::onMarkerClick);

        googleMap.setMyLocationEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // The summary card stays hidden until the map is ready, so it never shows an empty map.
        getBinding().summaryCard.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the live list, not a copy; callers see later toggles and can change it.
     */
    public List<ProviderSubTag> getHomeSelection() {
        return homeSelection;
    }

    public List<ProviderSubTag> getSalonSelection() {
        return salonSelection;
    }

    public ProviderSubTagAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return getBinding().featuresRecycler;
    }

    @Override
    public ProviderSubTagsViewModel createViewModel() {
        // ViewModelProvider returns the same instance for this fragment each time, so the repeated
        // createViewModel calls in setup share one view model.
        return new ViewModelProvider(this, viewModelFactory).get(ProviderSubTagsViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_provider_sub_tags;
    }

    /**
     * Posting to the recycler delays the scroll until after pending layout, so the target row
     * exists.
     */
    public void scrollToPosition(int position) {
        getBinding().featuresRecycler.post(() -> scrollRecycler(position));
    }

    public void scheduleScroll() {
        // The handler is bound to the calling thread's looper, so this must be called from a
        // thread that has one, normally the main thread.
        Handler handler = new Handler();
        new Thread(() -> scrollAfterDelay(handler)).start();
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public void onToggleSelected(int position) {
        // Logged-out users get a sign-in prompt and no selection change.
        if (preferences.isLoggedIn()) {

            if (serviceType == 0) {
                // Salon mode: a non-empty home list blocks any change and shows the clear dialog.
                // Otherwise the tap toggles the item, and only adding it is tracked.
                if (!homeSelection.isEmpty()) {
                    showClearDialog(getResources().getString(R.string.clear_home_services));
                } else {
                    if (!adapter.getItem(position).isSelected()) {
                        markItemSelected(position);
                        salonSelection.add(adapter.getItem(position));
                        trackSelection(adapter.getItem(position));
                        trackAddToCart(adapter.getItem(position));
                    } else {
                        // Removal matches the first list entry equal to this item, and the row is
                        // then redrawn unchecked.
                        salonSelection.remove(adapter.getItem(position));
                        deselectAdapterItem(position);
                    }

                    // Called for both add and remove, but not when the clear dialog is shown.
                    providerDetailsActivity.updateTotalSummary();
                }
            } else if (serviceType == 2) {
                if (!salonSelection.isEmpty()) {
                    showClearDialog(getResources().getString(R.string.clear_salon_services));
                } else {
                    if (!adapter.getItem(position).isSelected()) {
                        markItemSelected(position);
                        homeSelection.add(adapter.getItem(position));
                        trackSelection(adapter.getItem(position));
                        trackAddToCart(adapter.getItem(position));
                    } else {
                        homeSelection.remove(adapter.getItem(position));
                        deselectAdapterItem(position);
                    }

                    providerDetailsActivity.updateTotalSummary();
                }
            }
        } else {
            showLoginDialog(getResources().getString(R.string.sign_in_to_book_now));
        }
    }

    public void showEmployees(List<Employee> subCategoryProviders) {
        getBinding().cartContainer.setVisibility(View.VISIBLE);
        ViewUtils.setupLinearLayout(getBinding().itemsRecycler, false);
        EmployeeAdapter employeeAdapter = new EmployeeAdapter(subCategoryProviders);
        employeeAdapter.setHasStableIds(true);
        getBinding().itemsRecycler.setAdapter(employeeAdapter);
    }

    /**
     * The child fragment with this ID is cast to SupportMapFragment; onMapReady runs later through
     * the callback.
     */
    public void showMap(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.providerMapFragment);
        ((SupportMapFragment) fragment).getMapAsync(this);
    }

    public void showReviewsSummary(List<ProviderReview> providerReviews, OverallProviderReviews overallProviderReviews) {
        getBinding().footerContainer.setVisibility(View.VISIBLE);
        showRatings(overallProviderReviews);
        // Only the first two reviews are shown when there are more. Five reviews show reviews 0
        // and 1, and two or fewer show all of them.
        if (providerReviews.size() > 2) {
            List<ProviderReview> dummyReviews = new ArrayList<>();
            dummyReviews.add(providerReviews.get(0));
            dummyReviews.add(providerReviews.get(1));
            showReviews(dummyReviews);
        } else {
            showReviews(providerReviews);
        }
    }

    public void showSubTags(List<ProviderSubTag> subTags, int modeOffer) {
        // The old adapter's listener is cleared before it is replaced, and the new one gets this
        // fragment as listener at once, so clicks keep working without waiting for onStart.
        clearAdapterListener();
        adapter = new ProviderSubTagAdapter(subTags, modeOffer);
        getBinding().featuresRecycler.setAdapter(adapter);
        refreshAdapterListener();

        // A null or empty list shows the empty-state header instead of the price card.
        if (subTags == null || subTags.isEmpty()) {
            showEmptyState();
        } else {
            showRecycler();
        }
    }

    @Override
    protected void onAfterSetup() {
        // Buttons bound to the view model fire these single events; each observer reacts once per
        // call, opening reviews or the external map.
        createViewModel().getReviewsEvent().observe(this, this::openReviews);
        createViewModel().getNavigateEvent().observe(this, this::onNavigateClicked);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
    }

    @Override
    protected void onBeforeSetup() {
        setupAdapter();
    }

    /**
     * Rows bound from now on get this fragment as their listener again.
     */
    @Override
    public void onStart() {
        super.onStart();
        refreshAdapterListener();
    }

    @Override
    public void onStop() {
        // The listener is removed before the superclass stops, so later binds carry no listener
        // while the fragment is stopped.
        clearAdapterListener();
        super.onStop();
    }

    /**
     * Packages open the package screen; all other items open the service screen with the provider
     * name. Both receive the row position and the service type.
     */
    @Override
    public void onDetailsClicked(ProviderSubTag providerSubTag, int position) {
        if (providerSubTag.isPackage()) {
            PackageDetailsActivity.start(getBaseActivity(), providerSubTag, position, serviceType);
        } else {
            ServiceDetailsActivity.start(getBaseActivity(), providerSubTag.getId(), providerName, serviceType, providerSubTag, position);
        }
    }
}
