/*
 * Shows a provider's client reviews and rating summary. onBeforeSetup reads the provider id from
 * the launch intent, attaches the list adapter and asks the view model to load. onAfterSetup then
 * observes the view model's response and rate-request streams. A successful response fills the
 * adapter, the five rank bars and the add-review button, and logs an analytics view. Any other
 * status goes to handleDataSource and sets error code 4 for NO_INTERNET or 3 otherwise. Screen
 * state is driven through the view model's error code, which is set to 1 before the load and
 * changed by each handler.
 */
package com.evrivo.glamera.ui.provider_details.provider_reviews;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.data.model.api.OverallProviderReviews;
import com.evrivo.glamera.data.model.api.ProviderReview;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.ProviderReviewsResponse;
import com.evrivo.glamera.ui.booking.booking_list.rate_booking.RateBookingActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.ViewUtils;
import app.analytics.FacebookLogger;
import app.analytics2.AnalyticsEvents;
import app.databinding.ProviderReviewsFragmentBinding;
import app.ui.BaseActivity;
import reviews.ProviderReviewsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderReviewsActivity extends BaseActivity<ProviderReviewsFragmentBinding, ProviderReviewsViewModel> {
    /**
     * Read from the intent extra under AppConstants.providerIdKey, and 0 when that extra is
     * absent.
     */
    private int providerId;
    /**
     * Created in setupRecyclerView; showReviews hands new comments to it through addItems.
     */
    private ProviderReviewsAdapter reviewsAdapter;
    /**
     * Handed to the adapter at creation; inside showReviews the parameter of the same name shadows
     * this field.
     */
    private List<ProviderReview> reviews = new ArrayList<>();
    /**
     * Created empty and not assigned anywhere else in this class; openRateBooking reads its
     * getters.
     */
    private Booking booking = new Booking();

    /**
     * Package-visible so ProviderReviewsActivityInjector can assign it; logReviewsView reads the
     * country code from it.
     */
    AppPreferences appPreferences;


    @Override
    public ProviderReviewsViewModel createViewModel() {
        return new ViewModelProvider(this,viewModelFactory).get(ProviderReviewsViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_provider_reviews;
    }

    @Override
    protected void onBeforeSetup() {
        // readIntentExtras must run before fetchProviderReviews, because the request is built from
        // providerId. The adapter is attached before any data can arrive.
        setupToolbar();
        setupEmptyState();
        readIntentExtras();
        setupRecyclerView();
        fetchProviderReviews();
    }


    @Override
    protected void onAfterSetup() {
        // Observing after the load was started loses nothing, because LiveData hands a new
        // observer its latest value. Both observers are bound to this activity's lifecycle.
        getViewModel().getReviewsLiveData().observe(this,this::handleReviewsData);
        getViewModel().getRateRequestEvent().observe(this,this::onRateRequested);
    }

    private void readIntentExtras(){
        providerId = getIntent().getIntExtra(AppConstants.providerIdKey,0);
    }

    private void setupEmptyState() {

        getViewDataBinding().rateReviewLayout.emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_reviews_empty));
        getViewDataBinding().rateReviewLayout.emptyText.setText(getResources().getString(R.string.no_reviews_yet));
    }

    private void setupRecyclerView(){
        // setHasStableIds must be called before setAdapter, because RecyclerView throws if it
        // changes once the adapter has observers.
        ViewUtils.setupLinearLayout(getViewDataBinding().reviewsRecyclerView,true);
        reviewsAdapter = new ProviderReviewsAdapter(reviews);
        reviewsAdapter.setHasStableIds(true);
        getViewDataBinding().reviewsRecyclerView.setAdapter(reviewsAdapter);
    }

    private void fetchProviderReviews(){
        // Code 1 is set before the request, so bound views already see it while loading.
        getViewModel().setErrorCode(1);
        getViewModel().loadProviderReviews(providerId);
    }

    private void handleReviewsData(DataSource<ProviderReviewsResponse> response){
        if (response.status == DataSource.Status.SUCCESS && response.data != null){
            // The later calls can override the state this one sets: an empty summary forces state
            // 3 only when no comments were shown.
            showReviews(response.data.getClientComments());
            showRankingSummary(response.data.getRankingSummary());
            updateRankingVisibility(response.data);
            logReviewsView();
        }else {
            // A SUCCESS status with null data also lands here. handleDataSource runs first, then
            // NO_INTERNET gives code 4 and every other case gives 3.
            handleDataSource(response);
            if (response.status == DataSource.Status.NO_INTERNET){
                getViewModel().setErrorCode(4);
            }else {
                getViewModel().setErrorCode(3);
            }
        }
    }

    private void showReviews(List<ProviderReview> reviews){
        // At least one comment sets code 2 and passes the comments to the adapter; a null or empty
        // list sets 3.
        if (reviews != null && !reviews.isEmpty()){
            getViewModel().setErrorCode(2);
            reviewsAdapter.addItems(reviews);
        }else {
            getViewModel().setErrorCode(3);
        }
    }

    private void updateRankingVisibility(ProviderReviewsResponse response){
        // This only ever hides the add-review button; nothing in this class makes it visible
        // again.
        if (!response.isAllowRank()){
            getViewDataBinding().addReviewButton.setVisibility(View.GONE);
        }
    }

    private void showRankingSummary(OverallProviderReviews rankingSummary){
        // A summary counts only when getNoUsers() is nonzero. Each bar's progress is set to that
        // rank's raw count, so a summary with 12 five-star ranks sets rankBar5 to 12.
        if (rankingSummary != null && rankingSummary.getNoUsers() != 0){
            getViewDataBinding().rateReviewCard.setReviews(rankingSummary);
            getViewDataBinding().rateReviewCard.rankBar5.setProgress(rankingSummary.getRankCount5());
            getViewDataBinding().rateReviewCard.rankBar4.setProgress(rankingSummary.getRankCount4());
            getViewDataBinding().rateReviewCard.rankBar3.setProgress(rankingSummary.getRankCount3());
            getViewDataBinding().rateReviewCard.rankBar2.setProgress(rankingSummary.getRankCount2());
            getViewDataBinding().rateReviewCard.rankBar1.setProgress(rankingSummary.getRankCount1());
        }else if (reviewsAdapter.getItemCount() == 0){
            getViewModel().setErrorCode(3);
        }
    }


    private void setupToolbar() {
        setSupportActionBar(getViewDataBinding().toolbarLayout.toolbar);
        // The action bar title is blanked, and the visible title goes to the layout's own
        // titleView.
        setTitle("");
        getViewDataBinding().toolbarLayout.titleView.setText(getResources().getString(R.string.reviews));
        getViewDataBinding().toolbarLayout.backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The one-shot event carries no value, so the argument is ignored.
     */
    private void onRateRequested(Void request){
        openRateBooking();
    }

    public static void start(Activity activity, int providerId) {
        Intent intent = new Intent(activity, ProviderReviewsActivity.class);
        // The key matches the one readIntentExtras reads back.
        intent.putExtra(AppConstants.providerIdKey,providerId);
        activity.startActivity(intent);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Both the root binding and the included rateReviewLayout get the view model. Setting the
        // lifecycle owner lets bound LiveData expressions update.
        getViewDataBinding().setViewModel(getViewModel());
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().rateReviewLayout.setViewModel(getViewModel());
    }

    private void logReviewsView(){
        // providerId is sent both as plain text and as a one-element array string, so id 42
        // becomes ["42"].
        AnalyticsEvents.logViewReviewVendor(this,String.valueOf(providerId),
                "provider reviews", "[\"" + providerId + "\"]",appPreferences.getCountryInfo().getCountryCode());

        FacebookLogger.logReviewView(this, String.valueOf(providerId), "provider reviews",
                "[\"" + providerId + "\"]");
    }


    private void openRateBooking(){
        // Only the booking field's values are passed on; nothing from the loaded reviews is used.
        RateBookingActivity.start(this,booking.getImagePath(),booking.getDateFormatted(),
                booking.getTimeFormatted(),booking.getSiteName(),booking.getId(),booking.getAccountSetupId());
    }
}
