/*
 * Wraps the remote calls that add or remove a provider or service from the logged-in client's
 * favourites, and the calls that fetch the client's favourite providers and services. Each public
 * method builds a request with the client id from AppPreferences, runs the call on the io
 * scheduler and observes it on the main thread. It then posts one DataSource to a fresh
 * SingleLiveEvent: SUCCESS for state 100, API_FAIL for any other state, NO_INTERNET for
 * UnknownHostException and ERROR for any other throwable. Every subscription is added to the
 * inherited `disposable`, which the constructor does not set; the factory injects it right after
 * construction.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.FavouriteServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.request.DeleteProviderFromFavouriteRequest;
import com.evrivo.glamera.data.remote.request.DeleteServiceFromFavouriteRequest;
import com.evrivo.glamera.data.remote.request.GetFavouriteServicesRequest;
import com.evrivo.glamera.data.remote.request.GetProvidersRequest;
import com.evrivo.glamera.data.remote.request.SaveProviderToFavouriteRequest;
import com.evrivo.glamera.data.remote.request.SaveServiceToFavouriteRequest;
import com.evrivo.glamera.data.remote.response.FavouriteServicesResponse;
import com.evrivo.glamera.data.remote.response.ProvidersResponse;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Has no state of its own beyond three collaborators, so calls are independent and nothing is
 * cached between them.
 */
public class FavouriteRepository extends BaseRepository {

    /**
     * Used only for the save and delete calls; both list fetches go through providerServices.
     */
    private FavouriteServices favouriteServices;
    private ProviderServices providerServices;
    /**
     * Read on every call, so each request uses whichever user is logged in at that moment.
     */
    private AppPreferences appPreferences;

    public FavouriteRepository(FavouriteServices favouriteServices, ProviderServices providerServices, AppPreferences appPreferences) {
        this.favouriteServices = favouriteServices;
        this.providerServices = providerServices;
        this.appPreferences = appPreferences;
    }

    /**
     * The position is never sent to the server; it is only echoed back on success. For example,
     * deleteProvider(42, 3) posts SUCCESS with data 3, so the caller can update the row at index
     * 3.
     */
    public LiveData<DataSource<Integer>> deleteProvider(int providerId, int position) {
        MutableLiveData<DataSource<Integer>> mutableLiveData = new SingleLiveEvent<>();
        // The request is built on the calling thread before subscribing, so getLoggedInUser() runs
        // there synchronously rather than on the io scheduler.
        DeleteProviderFromFavouriteRequest request = new DeleteProviderFromFavouriteRequest(appPreferences.getLoggedInUser().getClientId(), providerId);
        // The network call runs on an io thread and the callbacks run on the main thread. The
        // subscription is kept in `disposable` so it can be disposed together with the others.
        disposable.add(favouriteServices.deleteProvider(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myResponse -> {
                    // State 100 is the only success value; any other state gives API_FAIL with
                    // null data and the server's message.
                    if (myResponse.getState() == 100) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, position, myResponse.getMessage()));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL, null, myResponse.getMessage()));
                    }
                }, throwable -> {
                    // A failed host lookup becomes NO_INTERNET with a fixed message. Any other
                    // throwable becomes ERROR with its own message, which can be null.
                    if (throwable instanceof UnknownHostException) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                    }
                }));
        return mutableLiveData;
    }

    /**
     * Works the same way as deleteProvider but sends a service id; the position is again returned
     * only on success.
     */
    public LiveData<DataSource<Integer>> deleteService(int serviceId, int position) {
        MutableLiveData<DataSource<Integer>> mutableLiveData = new SingleLiveEvent<>();
        DeleteServiceFromFavouriteRequest request = new DeleteServiceFromFavouriteRequest(appPreferences.getLoggedInUser().getClientId(), serviceId);
        disposable.add(favouriteServices.deleteService(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myResponse -> {
                    if (myResponse.getState() == 100) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, position, myResponse.getMessage()));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL, null, myResponse.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                    }
                }));
        return mutableLiveData;
    }

    public LiveData<DataSource<ProvidersResponse>> getFavouriteProviders() {
        MutableLiveData<DataSource<ProvidersResponse>> mutableLiveData = new SingleLiveEvent<>();
        // The client id comes from the logged-in user; the `true` flag is passed through
        // unchanged.
        GetProvidersRequest providersRequest = new GetProvidersRequest(true, appPreferences.getLoggedInUser().getClientId());
        disposable.add(providerServices.getProviders(providersRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(providersResponse -> {
                    // Success also needs getAccountSetupBasic() to be non-null, so state 100 with
                    // a null list still posts API_FAIL. On success the whole response is the data,
                    // not just the list.
                    if (providersResponse.getState() == 100 && providersResponse.getAccountSetupBasic() != null) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, providersResponse, providersResponse.getMessage()));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL, null, providersResponse.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                    }
                }));
        return mutableLiveData;
    }

    public LiveData<DataSource<FavouriteServicesResponse>> getFavouriteServices() {
        MutableLiveData<DataSource<FavouriteServicesResponse>> mutableLiveData = new SingleLiveEvent<>();
        GetFavouriteServicesRequest servicesRequest = new GetFavouriteServicesRequest(true, appPreferences.getLoggedInUser().getClientId());
        // The favourite services list is fetched through providerServices, not favouriteServices.
        disposable.add(providerServices.getFavouriteServices(servicesRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favouriteServicesResponse -> {
                    // As with providers, state 100 alone is not enough: getServices() must also be
                    // non-null, or API_FAIL is posted.
                    if (favouriteServicesResponse.getState() == 100 && favouriteServicesResponse.getServices() != null) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, favouriteServicesResponse, favouriteServicesResponse.getMessage()));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL, null, favouriteServicesResponse.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                    }
                }));
        return mutableLiveData;
    }


    public LiveData<DataSource<Integer>> saveProvider(int providerId, int position) {
        MutableLiveData<DataSource<Integer>> mutableLiveData = new SingleLiveEvent<>();
        // Unlike the service save request, this one carries a third argument, always the constant
        // 1.
        SaveProviderToFavouriteRequest request = new SaveProviderToFavouriteRequest(appPreferences.getLoggedInUser().getClientId(), providerId, 1);
        disposable.add(favouriteServices.saveProvider(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myResponse -> {
                    if (myResponse.getState() == 100) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, position, myResponse.getMessage()));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL, null, myResponse.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                    }
                }));
        return mutableLiveData;
    }

    /**
     * Saves a service by id and echoes the position on success, the same way saveProvider does.
     */
    public LiveData<DataSource<Integer>> saveService(int serviceId, int position) {
        MutableLiveData<DataSource<Integer>> mutableLiveData = new SingleLiveEvent<>();
        SaveServiceToFavouriteRequest request = new SaveServiceToFavouriteRequest(appPreferences.getLoggedInUser().getClientId(), serviceId);
        disposable.add(favouriteServices.saveService(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myResponse -> {
                    if (myResponse.getState() == 100) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, position, myResponse.getMessage()));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL, null, myResponse.getMessage()));
                    }
                }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                    }
                }));
        return mutableLiveData;
    }


}
