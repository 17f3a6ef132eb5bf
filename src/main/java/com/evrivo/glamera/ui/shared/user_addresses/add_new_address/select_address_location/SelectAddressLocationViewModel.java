/*
 * Holds four value-less events for the location picker screen. Each public fire method calls
 * call() on one event, and the package-private getters expose the same objects as LiveData.
 * SelectAddressLocationActivity observes them to return the result, close, re-centre on the device
 * location and open the map type picker.
 */
package com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location;

import androidx.lifecycle.LiveData;

import app.ui.BaseViewModel;

import com.evrivo.glamera.utils.SingleLiveEvent;

public class SelectAddressLocationViewModel extends BaseViewModel {

    private SingleLiveEvent<Void> closeEvent;
    private SingleLiveEvent<Void> confirmEvent;
    private SingleLiveEvent<Void> locateEvent;
    private SingleLiveEvent<Void> mapTypeEvent;

    {
        confirmEvent = new SingleLiveEvent<>();
        closeEvent = new SingleLiveEvent<>();
        locateEvent = new SingleLiveEvent<>();
        mapTypeEvent = new SingleLiveEvent<>();
    }

    public void fireMapTypeEvent() {
        mapTypeEvent.call();
    }

    public void fireCloseEvent() {
        closeEvent.call();
    }

    public void fireLocateEvent() {
        locateEvent.call();
    }

    public void fireConfirmEvent() {
        confirmEvent.call();
    }

    LiveData<Void> getConfirmEvent() {
        return confirmEvent;
    }

    LiveData<Void> getMapTypeEvent() {
        return mapTypeEvent;
    }

    LiveData<Void> getCloseEvent() {
        return closeEvent;
    }

    LiveData<Void> getLocateEvent() {
        return locateEvent;
    }
}
