/*
 * Sends the device push token to the backend through AuthRepository for HomeActivity. Each
 * pushDeviceToken call adds the repository's LiveData as a source of the private pushTokenResult,
 * with a callback that discards every value. The repository is disposed when the view model is
 * cleared.
 */
package com.evrivo.glamera.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.PushDeviceTokenRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.repo.AuthRepository;

import app.ui.BaseViewModel;

public class HomeViewModel extends BaseViewModel {

    private AuthRepository authRepository;
    private MediatorLiveData<DataSource<BaseResponse>> pushTokenResult;

    public HomeViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
        pushTokenResult = new MediatorLiveData<>();
    }

    void pushDeviceToken(PushDeviceTokenRequest pushDeviceTokenRequest) {
        LiveData<DataSource<BaseResponse>> result = authRepository.pushDeviceToken(pushDeviceTokenRequest);
        // The result is not used.
        pushTokenResult.addSource(result, HomeViewModel::ignoreResult);
    }

    private static void ignoreResult(DataSource<BaseResponse> result) {
        // Ignore
    }

    /**
     * The repository is disposed before the base class cleanup, once the owning activity scope has
     * ended.
     */
    @Override
    protected void onCleared() {
        authRepository.dispose();
        super.onCleared();
    }
}
