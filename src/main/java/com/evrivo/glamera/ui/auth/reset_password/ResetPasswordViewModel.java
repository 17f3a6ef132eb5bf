/*
 * Keeps the reset-password form in a ResetPasswordRequest, validates it and sends it through
 * AuthRepository. Text-change callbacks fill the new and confirmation passwords, while the
 * activity fills the mobile number. validate() emits one integer code on the first failing check
 * through a single-delivery event; when every check passes it starts the reset, raising the
 * loading event and relaying the repository's result to resetResult once it arrives.
 */
package com.evrivo.glamera.ui.auth.reset_password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.ResetPasswordRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class ResetPasswordViewModel extends BaseViewModel {
    private AuthRepository repository;
    /**
     * Package-private so the activity can write the mobile number into it directly.
     */
    ResetPasswordRequest resetPasswordRequest;
    private MediatorLiveData<DataSource<BaseResponse>> resetResult;
    private SingleLiveEvent<Integer> validationResult;

    public ResetPasswordViewModel(AuthRepository repository) {
        this.repository = repository;
        resetPasswordRequest = new ResetPasswordRequest();
        resetResult = new MediatorLiveData<>();
        validationResult = new SingleLiveEvent<>();
    }

    public void onNewPasswordChanged(CharSequence s) {
        resetPasswordRequest.setNewPassword(s.toString());
    }

    public void onConfirmPasswordChanged(CharSequence s) {
        resetPasswordRequest.setConfirmPassword(s.toString());
    }

    // Codes: 4 empty new password, 5 empty confirmation, 6 mismatch, 16 too short
    public void validate() {
        // Checks run in order and stop at the first failure. New "abcdef" with confirmation
        // "abcdeg" yields 6 even though the length is fine; "abc" with "abc" passes the first
        // three checks and yields 16 because 3 < 6.
        if (resetPasswordRequest.getNewPassword() == null || resetPasswordRequest.getNewPassword().isEmpty())
            validationResult.setValue(4);
        else if (resetPasswordRequest.getConfirmPassword() == null || resetPasswordRequest.getConfirmPassword().isEmpty())
            validationResult.setValue(5);
        else if (!resetPasswordRequest.getNewPassword().equals(resetPasswordRequest.getConfirmPassword()))
            validationResult.setValue(6);
        else {
            if (resetPasswordRequest.getNewPassword().length() < 6) {
                validationResult.setValue(16);
            } else {
                performReset();
            }
        }
    }

    private void performReset() {
        // Hides the keyboard and shows loading before the request so the form cannot be edited
        // mid-call.
        getHideKeyboardEvent().call();
        getLoadingEvent().setValue(true);
        LiveData<DataSource<BaseResponse>> result = repository.resetPassword(resetPasswordRequest);
        // The mediator observes the repository's LiveData only while resetResult has an active
        // observer; each value clears loading and is passed on unchanged.
        resetResult.addSource(result, this::onResetResult);
    }

    private void onResetResult(DataSource<BaseResponse> responseDataSource) {
        getLoadingEvent().setValue(false);
        resetResult.setValue(responseDataSource);
    }

    LiveData<Integer> getValidationResult() {
        return validationResult;
    }

    LiveData<DataSource<BaseResponse>> getResetResult() {
        return resetResult;
    }

    @Override
    protected void onCleared() {
        // Releases the repository's resources when the view model is cleared, before the base
        // cleanup runs.
        repository.dispose();
        super.onCleared();
    }
}
