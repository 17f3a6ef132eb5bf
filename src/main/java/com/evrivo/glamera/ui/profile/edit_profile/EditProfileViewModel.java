/*
 * Backs the edit-profile screen. It fills an EditProfileRequest from text input, checks it on
 * submit, and calls AuthRepository to load or update the profile. Each repository LiveData is
 * attached to a MediatorLiveData, which switches the loading flag off and forwards the value to
 * the activity. One-shot SingleLiveEvents carry dialog, navigation and validation-error signals,
 * so each is acted on once. The repository is disposed when the view model is cleared.
 */
package com.evrivo.glamera.ui.profile.edit_profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.ui.BaseViewModel;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.EditProfileRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.ProfileResponse;
import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.SingleLiveEvent;

public class EditProfileViewModel extends BaseViewModel {

    /**
     * Package-private so the activity can set the picked image directly; the same request collects
     * name and email and is sent on submit.
     */
    EditProfileRequest request;
    private AuthRepository repository;
    private MediatorLiveData<DataSource<ProfileResponse>> profileResult;
    private MediatorLiveData<DataSource<BaseResponse>> updateResult;
    private SingleLiveEvent<Void> imageDialogEvent, changePasswordEvent;
    private SingleLiveEvent<Integer> validationErrorEvent;

    public EditProfileViewModel(AuthRepository repository,
                                AppPreferences preferences) {
        this.repository = repository;
        // The request is tied to the logged-in user's id when the view model is built, so a
        // logged-in user must exist at that point.
        this.request = new EditProfileRequest(preferences.getLoggedInUser().getUserId());
        this.profileResult = new MediatorLiveData<>();
        this.updateResult = new MediatorLiveData<>();
        this.imageDialogEvent = new SingleLiveEvent<>();
        this.changePasswordEvent = new SingleLiveEvent<>();
        this.validationErrorEvent = new SingleLiveEvent<>();
    }

    void loadProfile() {
        getLoadingEvent().setValue(true);
        LiveData<DataSource<ProfileResponse>> source = repository.getProfile();
        // Each call attaches a new repository source; its values are handled by onProfileLoaded.
        profileResult.addSource(source, this::onProfileLoaded);

    }

    public void onChangePasswordClicked() {
        changePasswordEvent.call();
    }

    public void onImageClicked() {
        imageDialogEvent.call();
    }

    /**
     * The name is required, but the email is checked only when it is non-empty. A blank name gives
     * 8 even if the email is also bad; a name with an empty email goes straight to the update.
     */
    public void onSubmit() {
        if (request.getUserName() == null || request.getUserName().isEmpty())
            validationErrorEvent.setValue(8); // empty user name

        else if (request.getEmail() != null && !request.getEmail().isEmpty() && !CommonUtils.isValidEmail(request.getEmail()))
            validationErrorEvent.setValue(13); // invalid email

        else updateProfile();
    }

    public void setUserName(CharSequence charSequence) {
        request.setUserName(charSequence.toString());
    }

    public void setEmail(CharSequence charSequence) {
        request.setEmail(charSequence.toString());
    }

    /**
     * Runs on each value the source emits, whatever its status, so the loading flag goes off at
     * the first emission.
     */
    private void onProfileLoaded(DataSource dataSource) {
        getLoadingEvent().setValue(false);
        profileResult.setValue((DataSource<ProfileResponse>) dataSource);
    }

    private void updateProfile() {
        // Hides the keyboard and raises the loading flag before the request starts; onUpdateResult
        // lowers the flag again.
        getHideKeyboardEvent().call();
        getLoadingEvent().setValue(true);
        LiveData<DataSource<BaseResponse>> source = repository.editProfile(request);
        updateResult.addSource(source, this::onUpdateResult);
    }

    private void onUpdateResult(DataSource dataSource) {
        getLoadingEvent().setValue(false);
        updateResult.setValue((DataSource<BaseResponse>) dataSource);
    }

    @Override
    protected void onCleared() {
        // The repository is disposed before the base cleanup runs.
        repository.dispose();
        super.onCleared();
    }

    LiveData<DataSource<ProfileResponse>> getProfileResult() {
        return profileResult;
    }

    LiveData<DataSource<BaseResponse>> getUpdateResult() {
        return updateResult;
    }

    LiveData<Void> getImageDialogEvent() {
        return imageDialogEvent;
    }

    LiveData<Void> getChangePasswordEvent() {
        return changePasswordEvent;
    }

    LiveData<Integer> getValidationError() {
        return validationErrorEvent;
    }
}
