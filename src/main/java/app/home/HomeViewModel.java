/*
 * Holds the home screen's requests and their results. Each request asks a repository for a
 * LiveData of DataSource results and adds it as a source of a MediatorLiveData that the fragment
 * observes. SingleLiveEvent fields carry one-shot signals for navigation and home-load failures.
 * Favourite save and delete and booking rating turn the shared loading event on before the request
 * and off when a result arrives, and onCleared disposes all four repositories.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.HomeData;
import com.evrivo.glamera.data.remote.request.RateBookingRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.GetAdsResponse;
import com.evrivo.glamera.data.remote.response.IsClientHasUnRatedBookingResponse;
import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.data.repo.FavouriteRepository;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.data.repo.HomeRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import events.ApiError;
import app.ui.BaseViewModel;

public class HomeViewModel extends BaseViewModel {
    private HomeRepository homeRepository;
    private GeneralRepository generalRepository;

    private MediatorLiveData<HomeData> homeData;
    private MediatorLiveData<DataSource<IsClientHasUnRatedBookingResponse>> unRatedBooking;
    private MediatorLiveData<DataSource<BaseResponse>> rateResult;
    private MediatorLiveData<DataSource<BaseResponse>> actionResult;
    private MediatorLiveData<DataSource<GetAdsResponse>> adsData;
    private MediatorLiveData<DataSource<Integer>> saveResult;
    private MediatorLiveData<DataSource<Integer>> deleteResult;
    private BookingRepository bookingRepository;
    private FavouriteRepository favouriteRepository;
    /**
     * Each call() emits a null Void once; the fragment turns offers and branches events into
     * navigation and the other two into error codes 3 and 4.
     */
    private SingleLiveEvent<Void> offersEvent, apiFailEvent, noInternetEvent, branchesEvent;

    public HomeViewModel(HomeRepository homeRepository
            , FavouriteRepository favouriteRepository, BookingRepository bookingRepository
            , GeneralRepository generalRepository) {
        this.homeRepository = homeRepository;
        homeData = new MediatorLiveData<>();
        this.favouriteRepository = favouriteRepository;
        this.bookingRepository = bookingRepository;
        unRatedBooking = new MediatorLiveData<>();
        rateResult = new MediatorLiveData<>();
        adsData = new MediatorLiveData<>();
        actionResult = new MediatorLiveData<>();
        offersEvent = new SingleLiveEvent<>();
        branchesEvent = new SingleLiveEvent<>();
        apiFailEvent = new SingleLiveEvent<>();
        noInternetEvent = new SingleLiveEvent<>();
        saveResult = new MediatorLiveData<>();
        deleteResult = new MediatorLiveData<>();
        this.generalRepository = generalRepository;
    }

    /**
     * The source stays attached after it delivers; its results go only to actionResult.
     */
    void actionOnAd(int adId) {
        LiveData<DataSource<BaseResponse>> data = generalRepository.actionOnAd(adId);
        actionResult.addSource(data, this::onActionResult);
    }

    private void onActionResult(DataSource<BaseResponse> dataSource) {
        actionResult.postValue(dataSource);
    }

    /**
     * The row position is passed to the repository, and the Integer in the result is what the
     * fragment uses as the row to repaint.
     */
    public void saveService(int serviceId, int position) {
        getLoadingEvent().setValue(true);
        LiveData<DataSource<Integer>> data = favouriteRepository.saveService(serviceId, position);
        saveResult.addSource(data, this::onSaveResult);
    }

    /**
     * The loading flag is cleared with setValue at once, while postValue hands the result to the
     * main thread, so the fragment sees the loading flag drop before the result arrives.
     */
    private void onSaveResult(DataSource<Integer> dataSource) {
        getLoadingEvent().setValue(false);
        saveResult.postValue(dataSource);
    }

    void loadAds() {
        LiveData<DataSource<GetAdsResponse>> data = generalRepository.getAds(2, null);
        adsData.addSource(data, this::onAdsResult);
    }

    private void onAdsResult(DataSource<GetAdsResponse> dataSource) {
        adsData.postValue(dataSource);
    }

    /**
     * Each call adds a new repository LiveData as a source; results are routed by status in
     * onHomeDataResult.
     */
    void loadHomeData() {
        LiveData<DataSource<HomeData>> data = homeRepository.getHomeData();
        homeData.addSource(data, it -> onHomeDataResult(it));
    }

    /**
     * SUCCESS sets the home data directly. API_FAIL fires the fail event and posts an ApiError
     * with the server message, and ERROR fires the fail event plus a try-again event. NO_INTERNET
     * fires its own event, and any other status changes nothing.
     */
    private void onHomeDataResult(DataSource<HomeData> dataSource) {
        if (dataSource.status == DataSource.Status.SUCCESS) {
            homeData.setValue(dataSource.data);
        } else if (dataSource.status == DataSource.Status.API_FAIL) {
            apiFailEvent.call();
            getMessageEvent().setValue(new ApiError(1, dataSource.message));
        }
        else if (dataSource.status == DataSource.Status.ERROR) {
            apiFailEvent.call();
            getTryAgainEvent().call();
        } else if (dataSource.status == DataSource.Status.NO_INTERNET)
            noInternetEvent.call();

    }

    void checkUnRatedBooking() {
        LiveData<DataSource<IsClientHasUnRatedBookingResponse>> data = bookingRepository.isClientHasUnRatedBooking();
        unRatedBooking.addSource(data, this::onUnRatedResult);
    }

    private void onUnRatedResult(DataSource<IsClientHasUnRatedBookingResponse> dataSource) {
        unRatedBooking.postValue(dataSource);
    }

    LiveData<DataSource<IsClientHasUnRatedBookingResponse>> getUnRatedBookingData() {
        return unRatedBooking;
    }

    LiveData<DataSource<GetAdsResponse>> getAdsData() {
        return adsData;
    }

    LiveData<DataSource<Integer>> getDeleteResultData() {
        return deleteResult;
    }

    LiveData<DataSource<Integer>> getSaveResultData() {
        return saveResult;
    }

    LiveData<HomeData> getHomeData() {
        return homeData;
    }

    LiveData<Void> getBranchesEvent() {
        return branchesEvent;
    }

    LiveData<DataSource<BaseResponse>> getRateResultData() {
        return rateResult;
    }

    LiveData<Void> getOffersEvent() {
        return offersEvent;
    }

    public void showAllBranches() {
        branchesEvent.call();
    }

    public void showAllOffers() {
        offersEvent.call();
    }

    /**
     * Turns the loading flag on; onRateResult turns it off and forwards the result to the
     * fragment's rating handler.
     */
    void rateBooking(RateBookingRequest rateBookingRequest) {
        getLoadingEvent().setValue(true);
        LiveData<DataSource<BaseResponse>> data = bookingRepository.rateBooking(rateBookingRequest);
        rateResult.addSource(data, this::onRateResult);
    }

    private void onRateResult(DataSource<BaseResponse> dataSource) {
        getLoadingEvent().setValue(false);
        rateResult.postValue(dataSource);
    }

    /**
     * The source is removed on its first value, so later emissions from that LiveData never reach
     * deleteResult, and a repeated delete attaches a fresh source.
     */
    public void deleteService(int favID, int position) {
        getLoadingEvent().setValue(true);
        LiveData<DataSource<Integer>> data = favouriteRepository.deleteService(favID, position);
        deleteResult.addSource(data, response -> {
            deleteResult.removeSource(data);
            onDeleteResult(response);
        });
    }

    private void onDeleteResult(DataSource<Integer> dataSource) {
        getLoadingEvent().setValue(false);
        deleteResult.postValue(dataSource);
    }

    LiveData<Void> getApiFailEvent() {
        return apiFailEvent;
    }

    LiveData<Void> getHomeNoInternetEvent() {
        return noInternetEvent;
    }

    /**
     * Disposes every repository before super.onCleared, when the view model is being discarded.
     */
    @Override
    protected void onCleared() {
        homeRepository.dispose();
        favouriteRepository.dispose();
        bookingRepository.dispose();
        generalRepository.dispose();
        super.onCleared();
    }
}
