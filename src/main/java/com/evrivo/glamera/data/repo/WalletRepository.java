/*
 * Fetches the logged-in client's wallet history and reports it through a new SingleLiveEvent of
 * DataSource, returned to the caller right away. The request runs on the io scheduler and its
 * result is handled on the main thread. The inherited disposable collects the subscription and is
 * set after construction.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.WalletServices;
import com.evrivo.glamera.data.remote.request.GetWalletRequest;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletRepository extends BaseRepository {
    private WalletServices walletServices;
    private AppPreferences appPreferences;

    public WalletRepository(WalletServices walletServices, AppPreferences appPreferences) {
        this.walletServices = walletServices;
        this.appPreferences = appPreferences;
    }

    public LiveData<DataSource<GetWalletResponse>> getWalletHistory(boolean isFirstPage) {
        final SingleLiveEvent<DataSource<GetWalletResponse>> dataSourceLiveData = new SingleLiveEvent<>();

        // The client id is read from AppPreferences when this method is called, on the caller's
        // thread, before any network work. isFirstPage goes straight into the request along with
        // the fixed true value.
        disposable.add(walletServices
                .getWalletHistory(new GetWalletRequest(true, isFirstPage,appPreferences.getLoggedInUser().getClientId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any state of 100 is SUCCESS with the whole response and no payload check;
                    // other states give API_FAIL with the server message, a failed host lookup
                    // gives NO_INTERNET, and other errors give ERROR.
                    if (response.getState() == 100) {
                        dataSourceLiveData
                                .postValue(new DataSource<>(DataSource.Status.SUCCESS, response,
                                        response.getMessage()));
                    } else {
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.API_FAIL,
                                null, response.getMessage()));
                    }
                }, e -> {
                    if (e instanceof UnknownHostException)
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                    else
                        dataSourceLiveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                null, e.getMessage()));
                })
        );

        return dataSourceLiveData;
    }
}
