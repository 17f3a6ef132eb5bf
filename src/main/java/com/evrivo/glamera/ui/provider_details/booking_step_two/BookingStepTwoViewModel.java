/*
 * Runs the network work for the second booking step: checking a promo code, creating or updating a
 * booking, and loading wallet history. It also exposes events for screen actions. Each request
 * method sets the loading flag, gets a LiveData from a repository and attaches it as a source of a
 * MediatorLiveData. The matching handler then clears the loading flag and posts the result to that
 * mediator, which the screen observes through a read-only getter. Each call adds a new source that
 * stays attached while the ViewModel lives. onCleared disposes all three repositories.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_two;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.CheckPromoCodeRequest;
import com.evrivo.glamera.data.remote.request.CreateBookingRequest;
import com.evrivo.glamera.data.remote.response.CreateBookingResponse;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;
import com.evrivo.glamera.data.remote.response.PromoCodeResponse;
import com.evrivo.glamera.data.repo.CreateBookingRepository;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.data.repo.WalletRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

import java.util.List;

public class BookingStepTwoViewModel extends BaseViewModel {

    private MediatorLiveData<DataSource<PromoCodeResponse>> promoCodeResult;
    /**
     * Shared by createBooking and updateBooking, so an observer sees both kinds of result on one
     * stream and can't tell them apart from the stream alone.
     */
    private MediatorLiveData<DataSource<CreateBookingResponse>> createBookingResult;
    private MediatorLiveData<DataSource<GetWalletResponse>> walletResult;
    private CreateBookingRepository createBookingRepository;
    private GeneralRepository generalRepository;
    private WalletRepository walletRepository;

    /**
     * Each trigger method below fires one of these, and a matching getter exposes it to the screen
     * as plain LiveData.
     */
    private SingleLiveEvent<Void> refreshEvent;
    private SingleLiveEvent<Void> retryEvent;
    private SingleLiveEvent<Void> closeEvent;
    private SingleLiveEvent<Void> clearCartEvent;
    private SingleLiveEvent<Void> scrollToTopEvent;
    private SingleLiveEvent<Void> showPromoEvent;
    private SingleLiveEvent<Void> showWalletEvent;
    private SingleLiveEvent<Void> showErrorEvent;

    public BookingStepTwoViewModel(CreateBookingRepository createBookingRepository, GeneralRepository generalRepository, WalletRepository walletRepository) {
        this.createBookingRepository = createBookingRepository;
        promoCodeResult = new MediatorLiveData<>();
        createBookingResult = new MediatorLiveData<>();
        this.generalRepository = generalRepository;
        refreshEvent = new SingleLiveEvent<>();
        showPromoEvent = new SingleLiveEvent<>();
        showWalletEvent = new SingleLiveEvent<>();
        clearCartEvent = new SingleLiveEvent<>();
        closeEvent = new SingleLiveEvent<>();
        showErrorEvent = new SingleLiveEvent<>();
        retryEvent = new SingleLiveEvent<>();
        scrollToTopEvent = new SingleLiveEvent<>();
        this.walletRepository = walletRepository;
        walletResult = new MediatorLiveData<>();
    }

    private void handlePromoResult(DataSource<PromoCodeResponse> dataSource) {
        // setValue works here because MediatorLiveData calls source observers on the main thread.
        // postValue delivers the result on a later main-thread pass, so loading is already off
        // when observers see it.
        getLoadingEvent().setValue(false);
        promoCodeResult.postValue(dataSource);
    }

    private void handleBookingResult(DataSource<CreateBookingResponse> dataSource) {
        getLoadingEvent().setValue(false);
        createBookingResult.postValue(dataSource);
    }

    LiveData<Void> getShowErrorEvent() {
        return showErrorEvent;
    }

    /**
     * Loading is only cleared for money-wallet fetches, matching fetchWalletHistory, which only
     * set it for them. Both kinds of fetch post to the same walletResult.
     */
    private void handleWalletResult(boolean isMoneyWallet, DataSource<GetWalletResponse> dataSource) {
        if (isMoneyWallet) {
            getLoadingEvent().setValue(false);
        }
        walletResult.postValue(dataSource);
    }

    LiveData<Void> getShowPromoEvent() {
        return showPromoEvent;
    }

    LiveData<Void> getShowWalletEvent() {
        return showWalletEvent;
    }

    private void handleBookingUpdateResult(DataSource<CreateBookingResponse> dataSource) {
        getLoadingEvent().setValue(false);
        createBookingResult.postValue(dataSource);
    }

    /**
     * Hides the keyboard first, then shows loading until handlePromoResult runs.
     */
    void checkPromoCode(int accountId, int companyId, int clientId, List<Integer> servicesIds, String promoCode, double subTotal) {
        getHideKeyboardEvent().call();
        getLoadingEvent().setValue(true);
        CheckPromoCodeRequest checkPromoCodeRequest = new CheckPromoCodeRequest();
        checkPromoCodeRequest.setAccountsetupId(accountId);
        checkPromoCodeRequest.setClientId(clientId);
        checkPromoCodeRequest.setPromocode(promoCode);
        checkPromoCodeRequest.setServiceIds(servicesIds);
        checkPromoCodeRequest.setCompannyId(companyId);
        // The visible-app field is fixed at 1; every other field comes from the arguments.
        checkPromoCodeRequest.setVisibleApp(1);
        checkPromoCodeRequest.setAmount(subTotal);
        LiveData<DataSource<PromoCodeResponse>> promoCodeData = createBookingRepository.checkPromoCode(checkPromoCodeRequest);
        promoCodeResult.addSource(promoCodeData, this::handlePromoResult);


    }

    void createBooking(CreateBookingRequest createBookingRequest) {
        getLoadingEvent().setValue(true);
        LiveData<DataSource<CreateBookingResponse>> bookingData = createBookingRepository.createBooking(createBookingRequest);
        createBookingResult.addSource(bookingData, this::handleBookingResult);
    }

    /**
     * isMoneyWallet only decides whether the loading flag is used. The repository is always asked
     * with true.
     */
    void fetchWalletHistory(boolean isMoneyWallet) {
        if (isMoneyWallet) {
            getLoadingEvent().setValue(true);
        }
        LiveData<DataSource<GetWalletResponse>> walletData = walletRepository.getWalletHistory(true);
        walletResult.addSource(walletData, dataSource -> this.handleWalletResult(isMoneyWallet, dataSource));
    }

    public void triggerShowErrorEvent() {
        showErrorEvent.call();
    }

    public void triggerShowPromoEvent() {
        showPromoEvent.call();
    }

    public void triggerShowWalletEvent() {
        showWalletEvent.call();
    }

    LiveData<DataSource<CreateBookingResponse>> getBookingResult() {
        return createBookingResult;
    }

    LiveData<DataSource<PromoCodeResponse>> getPromoCodeResult() {
        return promoCodeResult;
    }

    LiveData<DataSource<GetWalletResponse>> getWalletResult() {
        return walletResult;
    }

    public void triggerScrollToTop() {
        scrollToTopEvent.call();
    }

    public void triggerRefresh() {
        refreshEvent.call();
    }

    public void triggerRetry() {
        retryEvent.call();
    }

    public void triggerClearCart() {
        clearCartEvent.call();
    }

    public void triggerClose() {
        closeEvent.call();
    }

    LiveData<Void> getRefreshEvent() {
        return refreshEvent;
    }

    LiveData<Void> getRetryEvent() {
        return retryEvent;
    }

    LiveData<Void> getClearCartEvent() {
        return clearCartEvent;
    }

    LiveData<Void> getCloseEvent() {
        return closeEvent;
    }

    LiveData<Void> getScrollToTopEvent() {
        return scrollToTopEvent;
    }

    void updateBooking(CreateBookingRequest createBookingRequest) {
        getLoadingEvent().setValue(true);
        LiveData<DataSource<CreateBookingResponse>> bookingData = createBookingRepository.updateBooking(createBookingRequest);
        // The update result goes into the same stream as a new booking, through a handler that
        // acts just like handleBookingResult.
        createBookingResult.addSource(bookingData, this::handleBookingUpdateResult);
    }

    @Override
    protected void onCleared() {
        // All three repositories are disposed before the base class clears itself.
        createBookingRepository.dispose();
        generalRepository.dispose();
        walletRepository.dispose();
        super.onCleared();
    }

}
