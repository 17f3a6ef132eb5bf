/*
 * Backs the booking details screen with fourteen one-shot UI events, which the view fires through
 * the trigger methods and observes through the matching getters. It also holds three result
 * streams: booking details, service deletion and employee service deletion. Loading and deleting
 * ask the repository for a LiveData and attach it as a source of the matching MediatorLiveData.
 * That mediator's handler forwards each DataSource to observers with postValue. The deletion
 * handlers also switch off the shared loading event that the start call switched on, and the
 * repository is disposed when the view model is cleared.
 */
package com.evrivo.glamera.ui.booking.booking_details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BookingDetailsResponse;
import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class BookingDetailsViewModel extends BaseViewModel {

    private SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> openCancelEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> openRescheduleEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> openRateEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> deleteServiceEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> editEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> editPackagesEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> reportEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> changeTimeEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> termsEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> callEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> chatEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> directionsEvent = new SingleLiveEvent<>();

    /**
     * These mediators outlive each request. Every load or delete call adds a new repository
     * LiveData as a source and none is ever removed, so results from earlier calls still reach the
     * same observers.
     */
    private MediatorLiveData<DataSource<BookingDetailsResponse>> bookingDetailsResult;
    private MediatorLiveData<DataSource<Integer>> deleteServiceResult;
    private MediatorLiveData<DataSource<Integer>> deleteEmployeeServiceResult;

    private BookingRepository bookingRepository;

    public BookingDetailsViewModel(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
        bookingDetailsResult = new MediatorLiveData<>();
        deleteEmployeeServiceResult = new MediatorLiveData<>();
        deleteServiceResult = new MediatorLiveData<>();
    }

    /**
     * Runs on each emission of a deleteBookingService source. It clears the loading flag and then
     * relays the DataSource unchanged to observers of getDeleteServiceResult.
     */
    private void onDeleteServiceResult(DataSource<Integer> response) {
        getLoadingEvent().setValue(false);

        deleteServiceResult.postValue(response);
    }

    /**
     * Mirrors onDeleteServiceResult but publishes to the employee deletion stream, so both
     * deletion paths share one loading flag.
     */
    private void onDeleteEmployeeServiceResult(DataSource<Integer> response) {
        getLoadingEvent().setValue(false);

        deleteEmployeeServiceResult.postValue(response);
    }

    private void onBookingDetailsResult(DataSource<BookingDetailsResponse> response) {
        bookingDetailsResult.postValue(response);
    }

    LiveData<Void> getShareEvent() {
        return shareEvent;
    }

    LiveData<Void> getBackEvent() {
        return backEvent;
    }

    LiveData<Void> getChatEvent() {
        return chatEvent;
    }

    /**
     * Sets loading with setValue, so it must be called on the main thread. The outcome arrives
     * through getDeleteServiceResult, where onDeleteServiceResult clears loading again.
     */
    void deleteService(int bookingId, int serviceId) {
        getLoadingEvent().setValue(true);

        LiveData<DataSource<Integer>> deleteServiceTrigger = bookingRepository.deleteBookingService(bookingId, serviceId);

        deleteServiceResult.addSource(deleteServiceTrigger, this::onDeleteServiceResult);
    }

    /**
     * Makes the same repository call as deleteService but routes the outcome to
     * deleteEmployeeServiceResult, so the view can tell the two deletions apart by which stream
     * fires.
     */
    void deleteBookingServiceFromEmployee(int bookingId, int serviceId) {
        getLoadingEvent().setValue(true);

        LiveData<DataSource<Integer>> deleteServiceTrigger = bookingRepository.deleteBookingService(bookingId, serviceId);

        deleteEmployeeServiceResult.addSource(deleteServiceTrigger, this::onDeleteEmployeeServiceResult);
    }

    LiveData<Void> getDeleteServiceEvent() {
        return deleteServiceEvent;
    }

    LiveData<Void> getCallEvent() {
        return callEvent;
    }

    /**
     * Unlike the delete calls, this leaves the loading event untouched. MediatorLiveData only
     * listens to its sources while it has an active observer, so details arrive only once
     * getBookingDetailsResult is observed.
     */
    void loadBookingDetails(int bookingId) {
        LiveData<DataSource<BookingDetailsResponse>> detailsTrigger = bookingRepository.getBookingDetails(bookingId);

        bookingDetailsResult.addSource(detailsTrigger, this::onBookingDetailsResult);
    }

    /**
     * Each trigger method fires its event with no payload, and the view reacts through the
     * matching package-private getter.
     */
    public void triggerShare() {
        shareEvent.call();
    }

    public void triggerBack() {
        backEvent.call();
    }

    public void triggerChat() {
        chatEvent.call();
    }

    LiveData<DataSource<Integer>> getDeleteServiceResult() {
        return deleteServiceResult;
    }

    LiveData<DataSource<Integer>> getDeleteEmployeeServiceResult() {
        return deleteEmployeeServiceResult;
    }

    public void triggerDeleteService() {
        deleteServiceEvent.call();
    }

    public void triggerCall() {
        callEvent.call();
    }

    LiveData<DataSource<BookingDetailsResponse>> getBookingDetailsResult() {
        return bookingDetailsResult;
    }

    public void triggerOpenRate() {
        openRateEvent.call();
    }

    public void triggerOpenReschedule() {
        openRescheduleEvent.call();
    }

    public void triggerEdit() {
        editEvent.call();
    }

    public void triggerOpenCancel() {
        openCancelEvent.call();
    }

    public void triggerEditPackages() {
        editPackagesEvent.call();
    }

    public void triggerReport() {
        reportEvent.call();
    }

    public void triggerChangeTime() {
        changeTimeEvent.call();
    }

    public void triggerTerms() {
        termsEvent.call();
    }

    public void triggerDirections() {
        directionsEvent.call();
    }

    LiveData<Void> getOpenRateEvent() {
        return openRateEvent;
    }

    LiveData<Void> getOpenRescheduleEvent() {
        return openRescheduleEvent;
    }

    LiveData<Void> getEditEvent() {
        return editEvent;
    }

    LiveData<Void> getOpenCancelEvent() {
        return openCancelEvent;
    }

    LiveData<Void> getEditPackagesEvent() {
        return editPackagesEvent;
    }

    LiveData<Void> getReportEvent() {
        return reportEvent;
    }

    LiveData<Void> getChangeTimeEvent() {
        return changeTimeEvent;
    }

    LiveData<Void> getTermsEvent() {
        return termsEvent;
    }

    /**
     * Disposes the repository before the base class cleanup runs.
     */
    @Override
    protected void onCleared() {
        bookingRepository.dispose();
        super.onCleared();
    }

    LiveData<Void> getDirectionsEvent() {
        return directionsEvent;
    }
}
