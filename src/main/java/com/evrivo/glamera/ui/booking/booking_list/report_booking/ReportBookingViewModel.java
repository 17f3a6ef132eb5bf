/*
 * Holds the report request for one booking and drives two repository calls: loading the reasons
 * and submitting the report. Each call turns the loading flag on, adds the repository stream to
 * its own MediatorLiveData, and turns the flag off when a result arrives. onSubmitClicked refuses
 * to submit while reportProblemId still holds -1 and emits error 19 instead.
 */
package com.evrivo.glamera.ui.booking.booking_list.report_booking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.ReportBookingRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.GetReportBookingResponse;
import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class ReportBookingViewModel extends BaseViewModel {

    private BookingRepository bookingRepository;

    ReportBookingRequest request;
    private MediatorLiveData<DataSource<GetReportBookingResponse>> reasonsLiveData;
    private MediatorLiveData<DataSource<BaseResponse>> reportResultLiveData;
    private SingleLiveEvent<Integer> errorLiveEvent;


    public ReportBookingViewModel(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
        request = new ReportBookingRequest();
        reasonsLiveData = new MediatorLiveData<>();
        reportResultLiveData = new MediatorLiveData<>();
        errorLiveEvent = new SingleLiveEvent<>();
        // -1 means no reason has been chosen yet. onSubmitClicked checks for exactly this value,
        // so it must be set before any submit.
        request.setReportProblemId(-1);
    }

    private void onReasonsLoaded(DataSource<GetReportBookingResponse> result) {
        getLoadingEvent().setValue(false);
        // setValue delivers to observers immediately and needs the main thread, where
        // MediatorLiveData source callbacks run.
        reasonsLiveData.setValue(result);
    }

    private void onReportResult(DataSource<BaseResponse> result) {
        getLoadingEvent().setValue(false);
        reportResultLiveData.setValue(result);
    }

    private void submitReport() {
        getLoadingEvent().setValue(true);
        final LiveData<DataSource<BaseResponse>> liveData = bookingRepository.reportBooking(request);
        // Each submit adds its stream as a further source, and all of that stream's emissions pass
        // through onReportResult.
        reportResultLiveData.addSource(liveData, this::onReportResult);
    }

    public void setReportComment(CharSequence charSequence) {
        request.setReportComment(charSequence.toString());
    }


    LiveData<DataSource<GetReportBookingResponse>> getReasons() {
        return reasonsLiveData;
    }

    LiveData<Integer> getErrors() {
        return errorLiveEvent;
    }

    LiveData<DataSource<BaseResponse>> getReportResult() {
        return reportResultLiveData;
    }

    public void onSubmitClicked() {
        // 19: no reason chosen yet
        if (request.getReportProblemId() == -1) { errorLiveEvent.setValue(19); return;}
        submitReport();
    }

    @Override
    protected void onCleared() {
        bookingRepository.dispose();
        super.onCleared();
    }

    void loadReportingReasons() {
        // The activity calls this after setting error code 1. Calling it again adds another source
        // to reasonsLiveData.
        getLoadingEvent().setValue(true);
        final LiveData<DataSource<GetReportBookingResponse>> getReportingReasons = bookingRepository.getReportingReasons();
        reasonsLiveData.addSource(getReportingReasons, this::onReasonsLoaded);
    }
}
