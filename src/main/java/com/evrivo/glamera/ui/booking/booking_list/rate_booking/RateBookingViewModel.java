/*
 * Holds the rating request for one booking and submits it through the booking repository. The
 * activity writes the ids and the rating into request, and setRateComment writes the comment.
 * onSubmitClicked either emits error 17 or starts a submission. The repository's result stream is
 * bridged into rateResultLiveData, and each result that arrives turns the loading flag off.
 */
package com.evrivo.glamera.ui.booking.booking_list.rate_booking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.RateBookingRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class RateBookingViewModel extends BaseViewModel {

    private BookingRepository bookingRepository;

    RateBookingRequest request;
    private MediatorLiveData<DataSource<BaseResponse>> rateResultLiveData;
    private SingleLiveEvent<Integer> errorLiveEvent;


    public RateBookingViewModel(AppPreferences appPreferences, BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
        // The client id is read once, when the view model is built, from the logged-in user.
        request = new RateBookingRequest(appPreferences.getLoggedInUser().getClientId());
        rateResultLiveData = new MediatorLiveData<>();
        errorLiveEvent = new SingleLiveEvent<>();
    }

    public void setRateComment(CharSequence charSequence) {
        request.setComment(charSequence.toString());
    }

    LiveData<Integer> getErrors() {
        return errorLiveEvent;
    }

    LiveData<DataSource<BaseResponse>> getRateResult() {
        return rateResultLiveData;
    }

    public void onSubmitClicked() {
        // 17: no rating chosen yet
        if (request.getRankVaue() == 0) { errorLiveEvent.setValue(17); return; }
        submitRating();
    }

    @Override
    protected void onCleared() {
        // The repository is disposed before the base cleanup runs, as the view model goes away.
        bookingRepository.dispose();
        super.onCleared();
    }

    private void submitRating() {
        getLoadingEvent().setValue(true);
        final LiveData<DataSource<BaseResponse>> rateBookingData = bookingRepository.rateBooking(request);
        // Each submit adds its new repository stream as a further source, and every emission from
        // it passes through onRateResult.
        rateResultLiveData.addSource(rateBookingData, this::onRateResult);
    }

    private void onRateResult(DataSource<BaseResponse> result) {
        getLoadingEvent().setValue(false);
        // postValue hands the result to observers later on the main thread rather than
        // immediately.
        rateResultLiveData.postValue(result);
    }
}
