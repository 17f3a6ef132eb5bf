/*
 * Loads a service's details through ProviderRepository and saves or deletes it as a favourite
 * through FavouriteRepository. Each result is relayed to the activity through its own
 * MediatorLiveData. Favourite calls raise the base loading event before the request and clear it
 * when any response arrives. A one-shot book-click event is also exposed. Both repositories are
 * disposed in onCleared.
 */
package com.evrivo.glamera.ui.provider_details.service_details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.GetServiceDetailsRequest;
import com.evrivo.glamera.data.remote.response.ServiceDetailsResponse;
import com.evrivo.glamera.data.repo.FavouriteRepository;
import com.evrivo.glamera.data.repo.ProviderRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class ServiceDetailsViewModel extends BaseViewModel {
    private AppPreferences appPreferences;
    private ProviderRepository providerRepository;
    private MediatorLiveData<DataSource<ServiceDetailsResponse>> serviceDetailsLiveData;
    private FavouriteRepository favouriteRepository;
    /**
     * Separate add and remove streams let the activity tell the two outcomes apart; each one
     * carries the id the repository returns.
     */
    private MediatorLiveData<DataSource<Integer>> favouriteAddLiveData;
    private MediatorLiveData<DataSource<Integer>> favouriteRemoveLiveData;
    private SingleLiveEvent<Void> bookClickEvent;

    public ServiceDetailsViewModel(AppPreferences appPreferences, ProviderRepository providerRepository, FavouriteRepository favouriteRepository) {
        this.appPreferences = appPreferences;
        this.providerRepository = providerRepository;
        this.serviceDetailsLiveData = new MediatorLiveData<>();
        this.favouriteRepository = favouriteRepository;
        this.favouriteAddLiveData = new MediatorLiveData<>();
        this.favouriteRemoveLiveData = new MediatorLiveData<>();
        this.bookClickEvent = new SingleLiveEvent<>();
    }

    @Override
    protected void onCleared() {
        providerRepository.dispose();
        favouriteRepository.dispose();
        super.onCleared();
    }

    private void postFavouriteAdded(DataSource<Integer> response){
        // Loading is cleared on every emitted value, whatever its status. setValue is allowed here
        // because MediatorLiveData source callbacks run on the main thread.
        getLoadingEvent().setValue(false);
        favouriteAddLiveData.postValue(response);
    }

    private void postServiceDetails(DataSource<ServiceDetailsResponse> response){
        serviceDetailsLiveData.postValue(response);
    }

    private void postFavouriteRemoved(DataSource<Integer> response){
        getLoadingEvent().setValue(false);
        favouriteRemoveLiveData.postValue(response);
    }

    void addToFavourites(int serviceId){
        getLoadingEvent().setValue(true);
        // The service id is passed as both arguments of saveService.
        LiveData<DataSource<Integer>> response = favouriteRepository.saveService(serviceId, serviceId);
        favouriteAddLiveData.addSource(response, this::postFavouriteAdded);
    }

    void loadServiceDetails(int serviceId) {
        GetServiceDetailsRequest request = new GetServiceDetailsRequest(
                appPreferences.getLoggedInUser().getClientId(),serviceId);
        LiveData<DataSource<ServiceDetailsResponse>> response = providerRepository.getServiceDetails(request);
        // Each call adds another source, and the mediator forwards values only while it is
        // observed.
        serviceDetailsLiveData.addSource(response, this::postServiceDetails);
    }

    LiveData<DataSource<Integer>> getFavouriteRemoveLiveData() {
        return favouriteRemoveLiveData;
    }

    LiveData<DataSource<ServiceDetailsResponse>> getServiceDetailsLiveData() {
        return serviceDetailsLiveData;
    }

    LiveData<DataSource<Integer>> getFavouriteAddLiveData() {
        return favouriteAddLiveData;
    }


    /**
     * Fires the event that the activity handles in onBookClicked.
     */
    public void triggerBookClick(){bookClickEvent.call();}

    LiveData<Void> getBookClickEvent(){return bookClickEvent;}

    void removeFromFavourites(int serviceId){
        getLoadingEvent().setValue(true);
        // As with saving, the service id is passed as both arguments.
        LiveData<DataSource<Integer>> response = favouriteRepository.deleteService(serviceId, serviceId);
        favouriteRemoveLiveData.addSource(response, this::postFavouriteRemoved);
    }
}
