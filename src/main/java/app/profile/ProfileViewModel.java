/*
 * Profile screen state: loadProfile, logOut and deleteAccount attach repository LiveData to
 * mediator outputs, and each click method fires one event. Log-out and delete raise the loading
 * flag, clear it on every result, pass successes on and turn failures into base-class message,
 * retry or no-internet events through showFailure. The fragment reads everything through
 * package-private getters typed as LiveData, and onCleared disposes the repository.
 */
package app.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.LogOutRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.ProfileResponse;
import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

import events.ApiError;

/**
 * Profile tab: loads the profile, logs out, deletes the account, and turns each row tap into a
 * one-shot event for ProfileFragment.
 */
public class ProfileViewModel extends BaseViewModel {

    /**
     * Held for the model's lifetime and disposed in onCleared.
     */
    private AuthRepository authRepository;

    /**
     * A mediator observes its sources only while it has active observers itself.
     */
    private MediatorLiveData<DataSource<ProfileResponse>> profileData = new MediatorLiveData<>();
    /**
     * Receives only the bodies of successful log-out responses.
     */
    private MediatorLiveData<BaseResponse> logOutData = new MediatorLiveData<>();
    /**
     * Receives only successful delete-account results.
     */
    private MediatorLiveData<DataSource<BaseResponse>> sessionClearedData = new MediatorLiveData<>();

    /**
     * Click events carry no value, hence the Void type.
     */
    private SingleLiveEvent<Void> aboutEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> addressesEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> changeCityEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> deleteAccountEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> editProfileEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> favouritesEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> invoicesEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> languageEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> logOutEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> offerEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> signInEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> walletEvent = new SingleLiveEvent<>();

    public ProfileViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    /**
     * Every result is passed on, failures too: the repository then carries the cached profile.
     */
    void loadProfile() {
        // Unlike the two calls below, no loading flag is raised and no failure event is fired
        // here.
        profileData.addSource(authRepository.getProfile(), profileData::setValue);
    }

    void logOut(LogOutRequest request) {
        // Loading is raised before the request, and every emission of the source lowers it again.
        getLoadingEvent().setValue(true);
        LiveData<DataSource<BaseResponse>> data = authRepository.logOut(request);
        logOutData.addSource(data, dataSource -> {
            getLoadingEvent().setValue(false);
            if (dataSource.status == DataSource.Status.SUCCESS) {
                // Only the response body reaches logOutData, while deleteAccount passes its whole
                // DataSource on.
                logOutData.setValue(dataSource.data);
            } else {
                // Any non-success emission goes to showFailure.
                showFailure(dataSource);
            }
        });
    }

    void deleteAccount() {
        getLoadingEvent().setValue(true);
        LiveData<DataSource<BaseResponse>> data = authRepository.deleteMyAccount();
        sessionClearedData.addSource(data, dataSource -> {
            getLoadingEvent().setValue(false);
            if (dataSource.status == DataSource.Status.SUCCESS) {
                sessionClearedData.setValue(dataSource);
            } else {
                showFailure(dataSource);
            }
        });
    }

    private void showFailure(DataSource<?> dataSource) {
        // Example: an API_FAIL with message m becomes an ApiError(1, m) message event; ERROR asks
        // to try again, NO_INTERNET reports no connection, and any other status shows nothing.
        if (dataSource.status == DataSource.Status.API_FAIL) {
            getMessageEvent().setValue(new ApiError(1, dataSource.message));
        } else if (dataSource.status == DataSource.Status.ERROR) {
            getTryAgainEvent().call();
        } else if (dataSource.status == DataSource.Status.NO_INTERNET) {
            getNoInternetEvent().call();
        }
    }

    /**
     * Returned as LiveData, whose setValue is protected, so the fragment can observe but not post.
     */
    LiveData<DataSource<ProfileResponse>> getProfileData() {
        return profileData;
    }

    LiveData<BaseResponse> getLogOutData() {
        return logOutData;
    }

    LiveData<DataSource<BaseResponse>> getSessionClearedData() {
        return sessionClearedData;
    }

    /**
     * Each click method fires its own event; the matching getter below exposes it read-only.
     */
    public void onAboutClick() {
        aboutEvent.call();
    }

    public void onAddressesClick() {
        addressesEvent.call();
    }

    public void onChangeCityClick() {
        changeCityEvent.call();
    }

    public void onDeleteAccountClick() {
        deleteAccountEvent.call();
    }

    public void onEditProfileClick() {
        editProfileEvent.call();
    }

    public void onFavouritesClick() {
        favouritesEvent.call();
    }

    public void onInvoicesClick() {
        invoicesEvent.call();
    }

    public void onLanguageClick() {
        languageEvent.call();
    }

    public void onLogOutClick() {
        logOutEvent.call();
    }

    public void onOfferClick() {
        offerEvent.call();
    }

    public void onShareClick() {
        shareEvent.call();
    }

    public void onSignInClick() {
        signInEvent.call();
    }

    public void onWalletClick() {
        walletEvent.call();
    }

    LiveData<Void> getAboutEvent() {
        return aboutEvent;
    }

    LiveData<Void> getAddressesEvent() {
        return addressesEvent;
    }

    LiveData<Void> getChangeCityEvent() {
        return changeCityEvent;
    }

    LiveData<Void> getDeleteAccountEvent() {
        return deleteAccountEvent;
    }

    LiveData<Void> getEditProfileEvent() {
        return editProfileEvent;
    }

    LiveData<Void> getFavouritesEvent() {
        return favouritesEvent;
    }

    LiveData<Void> getInvoicesEvent() {
        return invoicesEvent;
    }

    LiveData<Void> getLanguageEvent() {
        return languageEvent;
    }

    LiveData<Void> getLogOutEvent() {
        return logOutEvent;
    }

    LiveData<Void> getOfferEvent() {
        return offerEvent;
    }

    LiveData<Void> getShareEvent() {
        return shareEvent;
    }

    LiveData<Void> getSignInEvent() {
        return signInEvent;
    }

    LiveData<Void> getWalletEvent() {
        return walletEvent;
    }

    @Override
    protected void onCleared() {
        // The repository is disposed before the base onCleared runs.
        authRepository.dispose();
        super.onCleared();
    }
}
