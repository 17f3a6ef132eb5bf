/*
 * Loads cities and areas from GeneralRepository for ChangeCityActivity. Each load turns on the
 * loading event, attaches the repository's LiveData to a mediator, and turns loading off when a
 * response arrives. City responses are passed on whole for the activity to handle. Area responses
 * are handled here: only the first area of a success reaches areaResult, and failures go to the
 * base message, try-again and no-internet events.
 */
package com.evrivo.glamera.ui.profile.change_city;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.api.Area;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.AreasResponse;
import com.evrivo.glamera.data.remote.response.CitiesResponse;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;
import events.ApiError;

public class ChangeCityViewModel extends BaseViewModel {
    private GeneralRepository repository;
    private MediatorLiveData<DataSource<CitiesResponse>> citiesResult;

    private SingleLiveEvent<Void> noInternetEvent2;
    private MediatorLiveData<Area> areaResult;
    private SingleLiveEvent<Void> retryTrigger;

    public ChangeCityViewModel(GeneralRepository repository) {
        this.repository = repository;
        citiesResult = new MediatorLiveData<>();
        noInternetEvent2 = new SingleLiveEvent<>();
        areaResult = new MediatorLiveData<>();
        retryTrigger = new SingleLiveEvent<>();
    }

    private void onAreaResponse(DataSource<AreasResponse> response) {
        getLoadingEvent().setValue(false);
        if (response.status == DataSource.Status.SUCCESS) {
            // Only the first area in the result is used. An empty result list sets nothing.
            if (!(response.data).getResult().isEmpty()) {
                areaResult.setValue((response.data).getResult().get(0));
            }
        } else if (response.status == DataSource.Status.API_FAIL) {
            // An API_FAIL message is wrapped in an ApiError with code 1. ERROR asks for a retry
            // through the base try-again event.
            getMessageEvent().setValue(new ApiError(1, response.message));
        } else if (response.status == DataSource.Status.ERROR) {
            getTryAgainEvent().call();
        } else if (response.status == DataSource.Status.NO_INTERNET) {
            // NO_INTERNET fires this class's own event as well as the base class's one.
            noInternetEvent2.call();
            this.getNoInternetEvent().call();
        }
    }

    private void onCitiesResponse(DataSource<CitiesResponse> response) {
        getLoadingEvent().setValue(false);
        citiesResult.setValue(response);
    }

    void loadCities(String countryNameEn) {
        // The activity passes the stored country's English name. Each call adds another source to
        // citiesResult.
        getLoadingEvent().setValue(true);
        LiveData<DataSource<CitiesResponse>> source = repository.getCities(countryNameEn);
        citiesResult.addSource(source, this::onCitiesResponse);
    }

    LiveData<Area> getAreaResult() {
        return areaResult;
    }

    LiveData<DataSource<CitiesResponse>> getCitiesResult() {
        return citiesResult;
    }

    /**
     * ChangeCityActivity observes this event as the confirm action: it compares the cities and may
     * call loadArea.
     */
    public void retry() {
        retryTrigger.call();
    }

    LiveData<Void> getRetryEvent() {
        return retryTrigger;
    }

    @Override
    protected void onCleared() {
        repository.dispose();
        super.onCleared();
    }

    void loadArea() {
        getLoadingEvent().setValue(true);
        // The repository is called with two null arguments. Its outcome reaches areaResult only
        // through onAreaResponse.
        LiveData<DataSource<AreasResponse>> source = repository.getArea(null,null);
        areaResult.addSource(source, this::onAreaResponse);
    }
}
