/*
 * Fetches the logged-in client's notifications from the remote service and reports the outcome
 * through LiveData as a DataSource status. The request runs on the io scheduler and its reply is
 * handled on the main thread. The subscription is kept in the inherited disposable, which must be
 * injected before use.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.NotificationServices;
import com.evrivo.glamera.data.remote.request.NotificationRequest;
import com.evrivo.glamera.data.remote.response.NotificationResponse;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotificationRepository extends BaseRepository {

    private NotificationServices notificationServices;
    private AppPreferences appPreferences;
    public NotificationRepository(NotificationServices notificationServices,AppPreferences appPreferences) {
        this.notificationServices = notificationServices;
        this.appPreferences = appPreferences;
    }

    public LiveData<DataSource<NotificationResponse>> getNotification(){
        MutableLiveData<DataSource<NotificationResponse>> mutableLiveData = new SingleLiveEvent<>();
        // The client id is read from the stored logged-in user when this method is called, on the
        // caller's thread, not when the request runs.
        NotificationRequest notificationRequest =  new NotificationRequest(appPreferences.getLoggedInUser().getClientId());
        disposable.add(notificationServices.getNotification(notificationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->{
                    // Success needs state 100 and a non-null result; the whole response, not just
                    // its result, is wrapped, and any other reply is posted as API_FAIL with the
                    // server's message.
                    if(response.getState() == 100 && response.getResult() != null)
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.SUCCESS, response,response.getMessage()));
                    else
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL,null,response.getMessage()));

                }, throwable -> {

                    // Transport failures are split: an unresolved host becomes NO_INTERNET with a
                    // fixed message, and anything else becomes ERROR carrying the exception's
                    // message.
                    if (throwable instanceof UnknownHostException) {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    } else {
                        mutableLiveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                    }

                }));
        return mutableLiveData;
    }
}
