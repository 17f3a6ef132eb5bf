/*
 * Loads a provider's reviews through ProviderRepository and relays them to the activity via a
 * MediatorLiveData. It also exposes a one-shot rate-request event. Each request pairs the provider
 * id with the logged-in user's client id from AppPreferences.
 */
package com.evrivo.glamera.ui.provider_details.provider_reviews;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.GetProviderReviewsRequest;
import com.evrivo.glamera.data.remote.response.ProviderReviewsResponse;
import com.evrivo.glamera.data.repo.ProviderRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class ProviderReviewsViewModel extends BaseViewModel {
    private AppPreferences appPreferences;
    private ProviderRepository providerRepository;
    /**
     * The activity observes this, and each loadProviderReviews call adds one more repository
     * source to it.
     */
    private MediatorLiveData<DataSource<ProviderReviewsResponse>> reviewsLiveData;
    /**
     * Fired by triggerRateClick and observed by the activity, which opens the rating screen.
     */
    private SingleLiveEvent<Void> rateRequestEvent;

    public ProviderReviewsViewModel(ProviderRepository providerRepository, AppPreferences appPreferences) {
        this.providerRepository = providerRepository;
        this.reviewsLiveData = new MediatorLiveData<>();
        new MediatorLiveData<>();
        this.appPreferences = appPreferences;
        this.rateRequestEvent = new SingleLiveEvent<>();
    }

    @Override
    protected void onCleared() {
        // The repository is disposed when the view model is cleared, before the base class
        // cleanup.
        providerRepository.dispose();
        super.onCleared();
    }

    private void postReviews(DataSource<ProviderReviewsResponse> response){
        // postValue delivers on the main thread whichever thread the call comes from.
        reviewsLiveData.postValue(response);
    }

    void loadProviderReviews(int providerId) {
        GetProviderReviewsRequest request = new GetProviderReviewsRequest(providerId,appPreferences.getLoggedInUser().getClientId());
        LiveData<DataSource<ProviderReviewsResponse>> response = providerRepository.getProviderReviews(request);
        // Every value the repository LiveData emits is forwarded unchanged, and the mediator only
        // listens to it while the mediator itself has an active observer.
        reviewsLiveData.addSource(response, this::postReviews);
    }

    LiveData<DataSource<ProviderReviewsResponse>> getReviewsLiveData() {
        return reviewsLiveData;
    }

    public void triggerRateClick(){
        // The activity answers this event by opening RateBookingActivity.
        rateRequestEvent.call();
    }

    LiveData<Void> getRateRequestEvent(){
        return rateRequestEvent;
    }
}
