/*
 * Loads provider details, offers and packages, and ads for the provider details screen, and relays
 * screen clicks as one-shot events. Each load method asks a repository for a LiveData and attaches
 * it to a long-lived MediatorLiveData whose getter the screen observes. Ads and offers also toggle
 * the shared loading event: true when the request starts and false when a result is posted. The
 * fire methods trigger the SingleLiveEvents, which observers see through the LiveData<Void>
 * getters. All three repositories are disposed when the view model is cleared.
 */
package com.evrivo.glamera.ui.provider_details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.ProviderBasicInfo;
import com.evrivo.glamera.data.model.other.ProviderData;
import com.evrivo.glamera.data.remote.request.GetProviderDetailsRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.GetAdsResponse;
import com.evrivo.glamera.data.repo.FavouriteRepository;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.data.repo.ProviderRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class ProviderDetailsViewModel extends BaseViewModel {

    private AppPreferences preferences;
    private FavouriteRepository favouriteRepository;
    private ProviderRepository providerRepository;
    private GeneralRepository generalRepository;

    public ProviderDetailsViewModel(AppPreferences preferences, ProviderRepository providerRepository, FavouriteRepository favouriteRepository, GeneralRepository generalRepository) {
        this.preferences = preferences;
        this.providerRepository = providerRepository;
        // A logged-in user must exist when this view model is built. Its client id is fixed into
        // the single request object that loadDetails reuses.
        this.detailsRequest = new GetProviderDetailsRequest(preferences.getLoggedInUser().getClientId());
        this.basicInfoLiveData = new MediatorLiveData<>();
        this.providerDataLiveData = new MediatorLiveData<>();
        this.favouriteRepository = favouriteRepository;
        this.statusLiveData = new MediatorLiveData<>();
        this.countLiveData = new MediatorLiveData<>();
        this.generalRepository = generalRepository;
        this.adsLiveData = new MediatorLiveData<>();
        this.actionLiveData = new MediatorLiveData<>();
        this.refreshEvent = new SingleLiveEvent<>();
        this.reviewsEvent = new SingleLiveEvent<>();
        this.packagesEvent = new SingleLiveEvent<>();
        this.bookingEvent = new SingleLiveEvent<>();
        this.clickEvent = new SingleLiveEvent<>();
        this.shareEvent = new SingleLiveEvent<>();
    }

    /**
     * Shared by every loadDetails call; each call overwrites its id and company id before passing
     * it to the repository.
     */
    private GetProviderDetailsRequest detailsRequest;
    /**
     * The mediators are created once in the constructor and never replaced, so observers attached
     * once keep receiving results from every later load.
     */
    private MediatorLiveData<DataSource<ProviderBasicInfo>> basicInfoLiveData;
    private MediatorLiveData<DataSource<ProviderData>> providerDataLiveData;
    private MediatorLiveData<DataSource<GetAdsResponse>> adsLiveData;
    private MediatorLiveData<DataSource<Integer>> countLiveData;
    private MediatorLiveData<DataSource<BaseResponse>> actionLiveData;
    private MediatorLiveData<DataSource<Integer>> statusLiveData;
    private SingleLiveEvent<Void> refreshEvent;
    private SingleLiveEvent<Void> reviewsEvent;
    private SingleLiveEvent<Void> packagesEvent;
    private SingleLiveEvent<Void> bookingEvent;
    private SingleLiveEvent<Void> clickEvent;
    private SingleLiveEvent<Void> shareEvent;


    private void postAction(DataSource<BaseResponse> source) {
        actionLiveData.postValue(source);
    }

    private void postAds(DataSource<GetAdsResponse> source) {
        // setValue must run on the main thread. The mediator calls this method from its source
        // observer, which LiveData runs there.
        getLoadingEvent().setValue(false);
        adsLiveData.postValue(source);
    }

    private void postProviderData(DataSource<ProviderData> source) {
        getLoadingEvent().setValue(false);
        providerDataLiveData.postValue(source);
    }

    private void postBasicInfo(DataSource<ProviderBasicInfo> source) {
        basicInfoLiveData.postValue(source);
    }

    /**
     * Each call adds a new source and the shown code removes none, so the result of every ad
     * action is forwarded to actionLiveData.
     */
    void actionOnAd(int adId) {
        LiveData<DataSource<BaseResponse>> actionSource = generalRepository.actionOnAd(adId);
        actionLiveData.addSource(actionSource, this::postAction);
    }

    /**
     * Exposed as LiveData so observers cannot set it themselves; only fireClickEvent triggers it.
     */
    LiveData<Void> getClickEvent() {
        return clickEvent;
    }

    void loadAds() {
        // setValue makes this method main-thread only. The flag is set back to false in postAds
        // when the source emits.
        getLoadingEvent().setValue(true);
        LiveData<DataSource<GetAdsResponse>> adsSource = generalRepository.getAds(1, null);
        adsLiveData.addSource(adsSource, this::postAds);
    }

    void loadOffers(int companyId, int tagId, int securityKey) {
        getLoadingEvent().setValue(true);
        // The logged-in user's client id is read again at call time and passed with the three
        // arguments. Sources from earlier calls stay attached to providerDataLiveData, so their
        // results keep arriving too.
        LiveData<DataSource<ProviderData>> source = providerRepository.getProviderOffersAndPackages(companyId, tagId, securityKey,
                preferences.getLoggedInUser().getClientId());
        providerDataLiveData.addSource(source, this::postProviderData);
    }

    void loadDetails(int securityKey, int clientId) {
        // securityKey becomes the request id and clientId becomes its company id.
        detailsRequest.setId(securityKey);
        detailsRequest.setCompanyId(clientId);
        LiveData<DataSource<ProviderBasicInfo>> source = providerRepository.getProviderDetailsAndReviews(detailsRequest);
        basicInfoLiveData.addSource(source, this::postBasicInfo);
    }

    public void fireClickEvent() {
        clickEvent.call();
    }

    LiveData<DataSource<Integer>> getCountLiveData() {
        return countLiveData;
    }

    LiveData<DataSource<GetAdsResponse>> getAdsLiveData() {
        return adsLiveData;
    }

    LiveData<DataSource<ProviderData>> getProviderDataLiveData() {
        return providerDataLiveData;
    }

    LiveData<DataSource<ProviderBasicInfo>> getBasicInfoLiveData() {
        return basicInfoLiveData;
    }

    public void fireBookingEvent() {
        bookingEvent.call();
    }

    public void fireRefreshEvent() {
        refreshEvent.call();
    }

    public void fireReviewsEvent() {
        reviewsEvent.call();
    }

    public void fireShareEvent() {
        shareEvent.call();
    }

    public void firePackagesEvent() {
        packagesEvent.call();
    }

    LiveData<DataSource<Integer>> getStatusLiveData() {
        return statusLiveData;
    }

    LiveData<Void> getRefreshEvent() {
        return refreshEvent;
    }

    LiveData<Void> getReviewsEvent() {
        return reviewsEvent;
    }

    LiveData<Void> getShareEvent() {
        return shareEvent;
    }

    LiveData<Void> getBookingEvent() {
        return bookingEvent;
    }

    LiveData<Void> getPackagesEvent() {
        return packagesEvent;
    }

    @Override
    protected void onCleared() {
        // Disposes all three repositories, favouriteRepository included, before the base cleanup.
        providerRepository.dispose();
        favouriteRepository.dispose();
        generalRepository.dispose();
        super.onCleared();
    }
}
