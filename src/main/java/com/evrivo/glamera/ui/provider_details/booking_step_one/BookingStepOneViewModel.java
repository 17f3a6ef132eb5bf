/*
 * Turns repository requests into LiveData the booking step one screen observes: provider data,
 * time slots and a one-shot continue event. Each request gets a fresh LiveData from the
 * repository, added as a source of a mediator that re-posts every value it emits. For time slots
 * only the latest request stays a source, so results of an earlier day or employee stop being
 * forwarded once a new request is made. The loading flag is set true when slots are requested and
 * false on each slot emission, and the repository is disposed when the view model is cleared.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_one;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.ui.BaseViewModel;

import com.evrivo.glamera.data.model.other.BookingStepOneData;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BookingTimeSlotsResponse;
import com.evrivo.glamera.data.repo.CreateBookingRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

public class BookingStepOneViewModel extends BaseViewModel {

    private CreateBookingRepository repository;
    private MediatorLiveData<DataSource<BookingStepOneData>> bookingDataLiveData;
    private MediatorLiveData<DataSource<BookingTimeSlotsResponse>> timeSlotsLiveData;
    private LiveData<DataSource<BookingTimeSlotsResponse>> timeSlotsSource;
    private SingleLiveEvent<Void> continueEvent;

    public BookingStepOneViewModel(
            CreateBookingRepository repository) {
        super();
        this.repository = repository;

        bookingDataLiveData = new MediatorLiveData<>();
        timeSlotsLiveData = new MediatorLiveData<>();

        continueEvent = new SingleLiveEvent<>();
    }

    void loadBookingData(int providerID) {
        LiveData<DataSource<BookingStepOneData>> repoCall =
                repository.getBookingStepOneData(providerID);
        // Each call adds another source; unlike loadTimeSlots, earlier sources are not removed.
        bookingDataLiveData.addSource(repoCall, this::postBookingData);
    }

    private void postBookingData(DataSource<BookingStepOneData> dataSource) {
        // postValue hands the value to the main thread, and when several posts come before it
        // runs, only the last is delivered.
        bookingDataLiveData.postValue(dataSource);
    }

    LiveData<DataSource<BookingStepOneData>> getBookingData() {
        return bookingDataLiveData;
    }

    void loadTimeSlots(int providerID, String date, int employeeID) {
        // setValue must be called on the main thread.
        getLoadingEvent().setValue(true);
        LiveData<DataSource<BookingTimeSlotsResponse>> repoCall =
                repository.getBookingTimeSlots(providerID, employeeID, date);
        // Dropping the previous source keeps a late reply for an old date or employee from
        // overwriting the current slots.
        if (timeSlotsSource != null) {
            timeSlotsLiveData.removeSource(timeSlotsSource);
        }
        timeSlotsSource = repoCall;
        timeSlotsLiveData.addSource(repoCall, this::postTimeSlots);
    }

    private void postTimeSlots(DataSource<BookingTimeSlotsResponse> dataSource) {
        // Set false on every emission of the current source, even intermediate ones.
        getLoadingEvent().setValue(false);
        timeSlotsLiveData.postValue(dataSource);
    }

    LiveData<DataSource<BookingTimeSlotsResponse>> getTimeSlots() {
        return timeSlotsLiveData;
    }

    @Override
    protected void onCleared() {
        // The repository is disposed before the base class finishes clearing.
        repository.dispose();
        super.onCleared();
    }

    public void emitContinue() {
        // Observed by the activity, which checks the chosen time and opens step two.
        continueEvent.call();
    }

    LiveData<Void> getContinueEvent() {
        return continueEvent;
    }
}
