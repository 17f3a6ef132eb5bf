/*
 * Holds the cancellation request for one booking and runs the two repository calls the cancel
 * screen needs: loading cancellation reasons and updating the booking status. Each call raises the
 * loading event and adds the repository's LiveData as a source of a MediatorLiveData. On every
 * emission it clears the loading event and republishes the result for the activity to observe.
 * cancelBooking posts a validation error code instead of submitting while the reason id is still
 * the -1 placeholder.
 */
package com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.UpdateBookingStatusRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.GetCancellationReasonsResponse;
import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class CancelBookingViewModel extends BaseViewModel {

    /**
     * Package-visible so the activity can write the booking id and the chosen reason id directly
     * before cancelBooking sends the request.
     */
    UpdateBookingStatusRequest updateRequest;
    private BookingRepository repository;
    private MediatorLiveData<DataSource<GetCancellationReasonsResponse>> reasonsData;
    private MediatorLiveData<DataSource<BaseResponse>> cancelData;
    private SingleLiveEvent<Integer> errorCode;

    public CancelBookingViewModel(BookingRepository repository) {
        this.repository = repository;
        this.updateRequest = new UpdateBookingStatusRequest();
        this.reasonsData = new MediatorLiveData<>();
        this.cancelData = new MediatorLiveData<>();
        updateRequest.setBookingStatus(-1);
        updateRequest.setClassType("Glamera_User");
        // Starting the reason id at the placeholder makes cancelBooking refuse to submit until the
        // activity's onReasonSelected writes a real id.
        updateRequest.setCancellationReasonId(-1);
        this.errorCode = new SingleLiveEvent<>();
    }

    private void onCancelResult(DataSource<BaseResponse> source) {
        getLoadingEvent().setValue(false);
        cancelData.setValue(source);
    }

    private void onReasonsResult(DataSource<GetCancellationReasonsResponse> source) {
        getLoadingEvent().setValue(false);
        reasonsData.setValue(source);

    }

    private void submitCancellation() {
        getLoadingEvent().setValue(true);
        // Each call adds a new source to cancelData and sends the request as it stands, including
        // any comment set so far.
        LiveData<DataSource<BaseResponse>> source = repository.updateBookingStatus(updateRequest);
        cancelData.addSource(source, dataSource -> onCancelResult(dataSource));
    }

    void loadCancellationReasons() {
        getLoadingEvent().setValue(true);
        LiveData<DataSource<GetCancellationReasonsResponse>> source = repository.getCancellationReasons();
        reasonsData.addSource(source, dataSource -> onReasonsResult(dataSource));
    }

    LiveData<DataSource<BaseResponse>> getCancelResult() {
        return cancelData;
    }

    public void setCancellationComment(CharSequence charSequence) {
        // Stores the comment's text form in the request that submitCancellation later sends.
        updateRequest.setCancellationComment(charSequence.toString());
    }

    LiveData<DataSource<GetCancellationReasonsResponse>> getReasonsResult() {
        return reasonsData;
    }

    LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public void cancelBooking() {
        // -1 means no cancellation reason has been chosen yet
        if (updateRequest.getCancellationReasonId() == -1) {
            errorCode.setValue(18);
        } else {
            submitCancellation();
        }
    }

    @Override
    protected void onCleared() {
        // Releases the repository when the view model is cleared along with its owner's
        // ViewModelStore.
        repository.dispose();
        super.onCleared();
    }
}
