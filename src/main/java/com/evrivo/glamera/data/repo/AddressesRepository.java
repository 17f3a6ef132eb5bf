/*
 * Wraps the address calls of AddressesServices in RxJava requests whose outcomes reach callers
 * through LiveData. Each public method makes a fresh SingleLiveEvent, runs the request on the io
 * scheduler, handles the reply on the Android main thread and posts one DataSource with status
 * SUCCESS, API_FAIL, NO_INTERNET or ERROR. Every subscription goes into the inherited disposable,
 * which is set by injection after the constructor returns, so it must be present before any method
 * is called. The three methods share this outcome mapping and differ in how the request is built
 * and what the success payload is.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.AddressesServices;
import com.evrivo.glamera.data.remote.request.AddNewAddressRequest;
import com.evrivo.glamera.data.remote.request.DeleteAddressRequest;
import com.evrivo.glamera.data.remote.request.GetUserAddressesRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.UserAddressesResponse;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressesRepository extends BaseRepository {

    private AddressesServices addressesServices;
    private AppPreferences appPreferences;

    public AddressesRepository(AddressesServices addressesServices, AppPreferences appPreferences) {
        this.addressesServices = addressesServices;
        this.appPreferences = appPreferences;
    }

    /**
     * The returned LiveData is filled later, once the reply or error arrives, so callers must
     * observe it rather than read its value at once.
     */
    public LiveData<DataSource<UserAddressesResponse>> getAddresses() {
        final MutableLiveData<DataSource<UserAddressesResponse>> result = new SingleLiveEvent<>();

        // Besides fixed flag values, the request takes the client id from the logged-in user
        // stored in AppPreferences, read anew on each call.
        GetUserAddressesRequest request = new GetUserAddressesRequest();
        request.setAppId(1);
        request.setClientId(appPreferences.getLoggedInUser().getClientId());
        request.setDevice_type(1);
        request.setVisibleToGlamera(true);

        // Adding to disposable lets the base repository cancel the call; if disposable has not
        // been injected yet, this line throws a NullPointerException before any request is sent.
        disposable
                .add(addressesServices.getUserAddresses(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Success needs both state 100 and a non-null address list, so a reply
                            // with state 100 but no list is posted as API_FAIL with the server
                            // message kept.
                            if (response.getState() == 100 && response.getClientAddresses() != null) {
                                result.postValue(new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage()));
                            } else {
                                result.postValue(new DataSource<>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        }, e -> {
                            // An unresolved host name is reported as NO_INTERNET with a fixed
                            // message; any other throwable becomes ERROR with its own message,
                            // which may be null.
                            if (e instanceof UnknownHostException) {
                                result.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                result.postValue(new DataSource<>(DataSource.Status.ERROR, null, e.getMessage()));
                            }
                        }));
        return result;
    }


    /**
     * The caller-built request is sent unchanged, and success rests on state 100 alone, with the
     * whole BaseResponse as payload.
     */
    public LiveData<DataSource<BaseResponse>> addNewAddress(AddNewAddressRequest request) {
        final MutableLiveData<DataSource<BaseResponse>> result = new SingleLiveEvent<>();

        disposable
                .add(addressesServices.addNewAddress(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getState() == 100) {
                                result.postValue(new DataSource<>(DataSource.Status.SUCCESS, response, response.getMessage()));
                            } else {
                                result.postValue(new DataSource<>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        }, e -> {
                            if (e instanceof UnknownHostException) {
                                result.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                result.postValue(new DataSource<>(DataSource.Status.ERROR, null, e.getMessage()));
                            }
                        }));
        return result;
    }


    /**
     * On success the payload is position, not the response, so the caller learns which list entry
     * to drop; for example, a successful deleteAddress(42, 3) posts SUCCESS with data 3.
     */
    public LiveData<DataSource<Integer>> deleteAddress(int id,int position) {
        final MutableLiveData<DataSource<Integer>> result = new SingleLiveEvent<>();

        disposable
                .add(addressesServices.deleteAddress(new DeleteAddressRequest(id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.getState() == 100) {
                                result.postValue(new DataSource<>(DataSource.Status.SUCCESS, position, response.getMessage()));
                            } else {
                                result.postValue(new DataSource<>(DataSource.Status.API_FAIL, null, response.getMessage()));
                            }
                        }, e -> {
                            if (e instanceof UnknownHostException) {
                                result.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                result.postValue(new DataSource<>(DataSource.Status.ERROR, null, e.getMessage()));
                            }
                        }));
        return result;
    }
}
