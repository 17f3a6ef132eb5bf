/*
 * Holds a one-shot event with no payload. fireEvent triggers it, and the activity observes
 * getEvents to react each time it fires.
 */
package com.evrivo.glamera.ui.provider_details.package_details;

import androidx.lifecycle.LiveData;

import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class PackageDetailsViewModel extends BaseViewModel {
    private SingleLiveEvent<Void> events;

    public PackageDetailsViewModel() {
        events = new SingleLiveEvent<>();
    }

    public void fireEvent() {
        events.call();
    }

    LiveData<Void> getEvents() {
        return events;
    }
}
