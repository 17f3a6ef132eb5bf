/*
 * Holds the wallet history stream for WalletActivity. loadHistory asks WalletRepository for a new
 * LiveData and relays its values through one MediatorLiveData, which the activity observes for its
 * whole life. The repository is disposed when the view model is cleared.
 */
package com.evrivo.glamera.ui.profile.wallet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;
import com.evrivo.glamera.data.repo.WalletRepository;

import app.ui.BaseViewModel;

public class WalletViewModel extends BaseViewModel {

    private WalletRepository repository;

    public WalletViewModel(WalletRepository repository) {
        this.repository = repository;
        historyLiveData = new MediatorLiveData<>();
    }

    private MediatorLiveData<DataSource<GetWalletResponse>> historyLiveData;

    /**
     * The source currently attached to the mediator; it is null until the first load.
     */
    private LiveData<DataSource<GetWalletResponse>> historySource;

    /**
     * postValue hands the value to the main thread; several values posted before that thread runs
     * collapse into the last one.
     */
    private void postResult(DataSource<GetWalletResponse> source) {
        historyLiveData.postValue(source);
    }

    LiveData<DataSource<GetWalletResponse>> getHistoryLiveData() {
        return historyLiveData;
    }

    @Override
    protected void onCleared() {
        repository.dispose();
        super.onCleared();
    }

    /**
     * Each call replaces the previous source, so only the latest load posts into the stream.
     */
    void loadHistory() {
        LiveData<DataSource<GetWalletResponse>> source = repository.getWalletHistory(false);
        if (historySource != null) {
            historyLiveData.removeSource(historySource);
        }
        historySource = source;
        historyLiveData.addSource(source, this::postResult);
    }
}
