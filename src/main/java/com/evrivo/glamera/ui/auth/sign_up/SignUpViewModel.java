/*
 * Checks the typed first and last names and, if they pass, asks AuthRepository to create the
 * account from the shared SignUpRequest. The activity fills in the request's mobile number, and
 * the setters fill in the names. submit joins the names into the user name and then either posts a
 * name error code or starts the request. The repository's result is forwarded through
 * signUpResult, and the loading event is raised while the request runs.
 */
package com.evrivo.glamera.ui.auth.sign_up;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.SignUpRequest;
import com.evrivo.glamera.data.remote.response.AuthResponse;
import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class SignUpViewModel extends BaseViewModel{

    private AuthRepository authRepository;

    SignUpRequest request;
    private MediatorLiveData<DataSource<AuthResponse>> signUpResult;

    private SingleLiveEvent<Integer> errorCode;

    public SignUpViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
        request = new SignUpRequest();
        signUpResult = new MediatorLiveData<>();
        errorCode = new SingleLiveEvent<>();
    }

    private void createAccount() {
        getDisposables().clear();
        getLoadingEvent().setValue(true);
        LiveData<DataSource<AuthResponse>> data = authRepository.createAccount(request);
        // The repository's LiveData becomes a source, and each value it emits passes unchanged
        // through onCreateAccountResult into signUpResult.
        signUpResult.addSource(data, this::onCreateAccountResult);
    }

    private void onCreateAccountResult(DataSource<AuthResponse> dataSource){
        // Loading is switched off before the result is posted, whatever its status.
        getLoadingEvent().setValue(false);
        signUpResult.setValue(dataSource);
    }

    public void setFirstName(CharSequence name){ request.setFristName(name.toString());}

    public void setLastName(CharSequence name){
        request.setLastName(name.toString());
    }


    public void submit() {
        int errorMsg;
        // The name is joined with a space and trimmed, so it is empty when neither part is set;
        // an unset part adds nothing to it.
        request.setUserName(((request.getFristName() == null ? "" : request.getFristName())+" "+ (request.getLastName() == null ? "" : request.getLastName())).trim());

        // Example: first name Ann and last name Lee give Ann Lee, which passes. Ann2 with no last
        // name gives Ann2, which contains a digit and posts 9.
        if (request.getUserName() == null || request.getUserName().isEmpty()) {
            errorMsg = 8;
            errorCode.setValue(errorMsg);
            return;
        } else  if (CommonUtils.containsDigit(request.getUserName())) {
            errorMsg = 9;
            errorCode.setValue(errorMsg);
            return;
        }
        createAccount();
    }

    LiveData<DataSource<AuthResponse>> getSignUpResult() {
        return signUpResult;
    }

    LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    @Override
    protected void onCleared() {
        // Disposes the repository when the view model is cleared, before the base class's own
        // onCleared runs.
        authRepository.dispose();
        super.onCleared();
    }
}
