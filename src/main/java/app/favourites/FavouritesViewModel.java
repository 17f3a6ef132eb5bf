/*
 * Holds the favourites screen's results as MediatorLiveData that the fragment observes once, while
 * each request adds the LiveData returned by FavouriteRepository as a new source. Load calls
 * forward every value that source emits. The delete call also drives the shared loading event and
 * detaches its source after the first value. The repository is disposed when the ViewModel is
 * cleared.
 */
package app.favourites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.FavouriteServicesResponse;
import com.evrivo.glamera.data.remote.response.ProvidersResponse;
import com.evrivo.glamera.data.repo.FavouriteRepository;

import app.ui.BaseViewModel;

public class FavouritesViewModel extends BaseViewModel {

    private FavouriteRepository repository;

    private MediatorLiveData<DataSource<ProvidersResponse>> providersLiveData;
    private MediatorLiveData<DataSource<Integer>> deleteResult;

    private MediatorLiveData<DataSource<FavouriteServicesResponse>> servicesLiveData;
    private MediatorLiveData<DataSource<Integer>> favouriteDeleteResult;

    public FavouritesViewModel(FavouriteRepository repository) {
        this.repository = repository;
        this.providersLiveData = new MediatorLiveData<>();
        this.deleteResult = new MediatorLiveData<>();

        this.servicesLiveData = new MediatorLiveData<>();
        this.favouriteDeleteResult = new MediatorLiveData<>();
    }

    private void onDeleteResult(DataSource<Integer> response) {
        // setValue switches the loading flag off at once, while postValue queues the result for
        // the main thread, so the flag is already off when observers see the result.
        getLoadingEvent().setValue(false);
        deleteResult.postValue(response);
    }

    private void onProvidersResult(DataSource<ProvidersResponse> response) {
        providersLiveData.postValue(response);
    }

    private void onServicesResult(DataSource<FavouriteServicesResponse> response) {
        servicesLiveData.postValue(response);
    }

    /**
     * Every call adds a new source, which is removed once it has delivered its response.
     */
    void deleteProvider(int favouriteId, int position) {
        // The loading flag stays on until onDeleteResult turns it off.
        getLoadingEvent().setValue(true);

        LiveData<DataSource<Integer>> deleteResponse = repository.deleteProvider(favouriteId, position);
        // Removing the source inside its own callback means only the first response is handled and
        // later emissions from that LiveData are ignored.
        deleteResult.addSource(deleteResponse, response -> {
            deleteResult.removeSource(deleteResponse);
            onDeleteResult(response);
        });
    }

    void loadProviders() {
        LiveData<DataSource<ProvidersResponse>> response = repository.getFavouriteProviders();
        // This source stays attached, so every later value from the repository LiveData is
        // forwarded.
        providersLiveData.addSource(response, this::onProvidersResult);
    }

    void loadServices() {
        LiveData<DataSource<FavouriteServicesResponse>> response = repository.getFavouriteServices();
        servicesLiveData.addSource(response, this::onServicesResult);
    }

    @Override
    protected void onCleared() {
        // onCleared runs once at the end of the ViewModel's life, so dispose runs then.
        repository.dispose();
        super.onCleared();
    }

    LiveData<DataSource<ProvidersResponse>> getProviders() {
        return providersLiveData;
    }

    LiveData<DataSource<Integer>> getDeleteResult() {
        return deleteResult;
    }

    LiveData<DataSource<FavouriteServicesResponse>> getServices() {
        return servicesLiveData;
    }

    LiveData<DataSource<Integer>> getFavouriteDeleteResult() {
        return favouriteDeleteResult;
    }
}
