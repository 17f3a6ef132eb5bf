/*
 * Holds a ChangePasswordRequest filled by setters from text input. onSubmit checks it and, if the
 * check passes, calls AuthRepository.changePassword, with the result forwarded through a
 * MediatorLiveData while the loading flag is toggled. Validation failures are sent as one-shot
 * integer codes for the activity to show.
 */
package com.evrivo.glamera.ui.profile.edit_profile.change_password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.ui.BaseViewModel;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.ChangePasswordRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

public class ChangePasswordViewModel extends BaseViewModel {

    private AuthRepository repository;
    private ChangePasswordRequest request;
    private MediatorLiveData<DataSource<BaseResponse>> passwordResult;
    private SingleLiveEvent<Integer> validationError;

    public ChangePasswordViewModel(AuthRepository repository) {
        this.repository = repository;
        this.request = new ChangePasswordRequest();
        this.passwordResult = new MediatorLiveData<>();
        this.validationError = new SingleLiveEvent<>();
    }

    /**
     * Checks run in order and stop at the first failure: empty old password gives 10, empty new
     * password gives 11, and a new password under 6 characters gives 16, so "abc12" gives 16 while
     * "abc123" is submitted. The old password is checked only for being non-empty.
     */
    public void onSubmit() {
        if (request.getOldPassword() == null || request.getOldPassword().isEmpty())
            validationError.setValue(10); // empty current password

        else if (request.getNewPassword() == null || request.getNewPassword().isEmpty())
            validationError.setValue(11); // empty new password

        else if (request.getNewPassword().length() < 6)
            validationError.setValue(16); // new password too short

        else submitPasswordChange();
    }

    public void setOldPassword(CharSequence charSequence) {
        request.setOldPassword(charSequence.toString());
    }

    public void setNewPassword(CharSequence charSequence) {
        request.setNewPassword(charSequence.toString());
        // The confirmation is set to the same text, so it always matches the new password and
        // needs no separate check.
        request.setConfirmPassword(charSequence.toString());
    }

    private void submitPasswordChange() {
        getHideKeyboardEvent().call();
        getLoadingEvent().setValue(true);
        LiveData<DataSource<BaseResponse>> source = repository.changePassword(request);
        // Each submit attaches a new repository source; onPasswordChanged lowers the loading flag
        // on its first value and forwards each value as a result.
        passwordResult.addSource(source, this::onPasswordChanged);
    }

    private void onPasswordChanged(DataSource dataSource) {
        getLoadingEvent().setValue(false);
        passwordResult.setValue((DataSource<BaseResponse>) dataSource);
    }

    @Override
    protected void onCleared() {
        repository.dispose();
        super.onCleared();
    }


    LiveData<DataSource<BaseResponse>> getPasswordResult() {
        return passwordResult;
    }

    LiveData<Integer> getValidationError() {
        return validationError;
    }
}
