/*
 * Holds the phone-number form for sign-in and sends it through AuthRepository's addOrGet. Each
 * text change copies the number into both a SignInRequest and a SignUpRequest, and only the
 * sign-up request is validated and sent. submitPhoneNumber() emits code 3 or 15 through a
 * single-delivery event; when the number passes, it raises the loading event, calls the repository
 * and relays the result to signUpResult. A picker event lets the layout ask the activity to open
 * its country spinner.
 */
package com.evrivo.glamera.ui.auth.sign_in;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.Country;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.SignInRequest;
import com.evrivo.glamera.data.remote.request.SignUpRequest;
import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

import java.util.List;

public class SignInViewModel extends BaseViewModel {
    private AuthRepository repository;
    private SignInRequest signInRequest;
    /**
     * Package-private so the activity's spinner listener can set the country code and read the
     * mobile number.
     */
    SignUpRequest signUpRequest;

    private SingleLiveEvent<Void> countryPickerEvent;
    private MediatorLiveData<DataSource<List<Country>>> countriesResult;
    private MediatorLiveData<DataSource<Boolean>> signUpResult;

    private SingleLiveEvent<Integer> errorResult;

    public SignInViewModel(AuthRepository repository) {
        this.repository = repository;
        signInRequest = new SignInRequest();
        signUpRequest = new SignUpRequest();
        countriesResult = new MediatorLiveData<>();
        countriesResult = new MediatorLiveData<>();
        errorResult = new SingleLiveEvent<>();
        countryPickerEvent = new SingleLiveEvent<>();
        signUpResult = new MediatorLiveData<>();
    }

    public void openCountryPicker() {
        // Fires a payload-free event; the activity answers by opening the country spinner.
        countryPickerEvent.call();
    }

    public void onPhoneNumberChanged(CharSequence s) {
        signInRequest.setUsername(s.toString());
        // Both requests receive the same raw text, with no trimming or formatting at this point.
        signUpRequest.setMobileNumber(s.toString());
    }

    LiveData<DataSource<Boolean>> getSignUpResult() {
        return signUpResult;
    }

    LiveData<DataSource<List<Country>>> getCountriesResult() {
        return countriesResult;
    }

    // Codes: 3 empty phone number, 15 invalid phone number
    public void submitPhoneNumber() {
        if (signUpRequest.getMobileNumber() == null || signUpRequest.getMobileNumber().isEmpty())
            errorResult.setValue(3);
        else {
            // The stored number is rewritten before validation, so isValidPhone and the later
            // request both see the transformed value, and the activity reads that same value
            // afterward.
            signUpRequest.setMobileNumber(CommonUtils.ensureLeadingZero(signUpRequest.getMobileNumber()));
            // Validation uses whatever country code the spinner last wrote; a failure emits 15 and
            // sends nothing.
            if (!CommonUtils.isValidPhone(signUpRequest.getCountryCode(), signUpRequest.getMobileNumber())) {
                errorResult.setValue(15);
            } else
                performSignUp();
        }
    }

    private void performSignUp() {
        getHideKeyboardEvent().call();
        getLoadingEvent().setValue(true);
        LiveData<DataSource<Boolean>> result = repository.addOrGet(signUpRequest);
        // The mediator observes the repository's LiveData only while signUpResult has an active
        // observer; each emitted value clears loading and is passed on unchanged.
        signUpResult.addSource(result, this::onSignUpResult);
    }

    private void onSignUpResult(DataSource<Boolean> responseDataSource) {
        getLoadingEvent().setValue(false);
        signUpResult.setValue(responseDataSource);
    }

    LiveData<Integer> getErrorResult() {
        return errorResult;
    }

    @Override
    protected void onCleared() {
        // Releases the repository's resources when the view model is cleared, before the base
        // cleanup runs.
        repository.dispose();
        super.onCleared();
    }

    LiveData<Void> getCountryPickerEvent() {
        return countryPickerEvent;
    }

}
