/*
 * Holds the state behind the forgot-password screen. The typed phone number is kept in a
 * ResendVerificationCodeRequest, and the country code arrives from the activity's spinner.
 * submitPhoneNumber validates both and either emits an error code or starts the repository call.
 * The resulting DataSource is forwarded through the result MediatorLiveData, with the loading
 * event set on before the call and off when a result arrives.
 */
package com.evrivo.glamera.ui.auth.forgot_password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.ui.BaseViewModel;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.ResendVerificationCodeRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.utils.ResourceProvider;
import com.evrivo.glamera.utils.SingleLiveEvent;

public class ForgotPasswordViewModel extends BaseViewModel {

    private AuthRepository authRepository;
    /**
     * Package-private so ForgotPasswordActivity can read the submitted phone number when it opens
     * verification.
     */
    ResendVerificationCodeRequest resendRequest;

    private MediatorLiveData<DataSource<BaseResponse>> result;
    private ResourceProvider resourceProvider;

    private SingleLiveEvent<Void> navigationEvent;
    private SingleLiveEvent<Integer> errorEvent;

    private String countryCode;

    public ForgotPasswordViewModel(AuthRepository authRepository, ResourceProvider resourceProvider) {
        this.authRepository = authRepository;
        this.resendRequest = new ResendVerificationCodeRequest();
        result = new MediatorLiveData<>();
        this.resourceProvider = resourceProvider;

        navigationEvent = new SingleLiveEvent<>();
        errorEvent = new SingleLiveEvent<>();
    }

    private void onResendResult(DataSource dataSource) {
        getLoadingEvent().setValue(false);
        result.setValue(dataSource);
    }

    /**
     * Each request attaches the repository's LiveData as a new source; onResendResult clears
     * loading and republishes every DataSource that source emits.
     */
    private void requestPasswordReset() {
        getHideKeyboardEvent().call();
        getLoadingEvent().setValue(true);
        LiveData<DataSource<BaseResponse>> source = authRepository.forgotPassword(resendRequest);
        result.addSource(source, this::onResendResult);
    }

    /**********************
     * Navigation methods
     *********************/

    public void navigateNext() {
        navigationEvent.call();
    }

    /**********************
     * getters and setters for observables
     *********************/

    LiveData<DataSource<BaseResponse>> getResult() {
        return result;
    }

    LiveData<Integer> getErrorEvent() {
        return errorEvent;
    }

    /**********************
     * click events
     *********************/

    public void submitPhoneNumber() {

        // countryCode must already be set through setCountryCode. Egypt numbers pass when they
        // start with 0 and have 11 characters, or start with 1 and have 10, e.g. "01012345678" or
        // "1012345678". KSA numbers pass with a leading 0 and 10 characters, or without it and 9,
        // e.g. "0512345678" or "512345678". Empty input emits 3, and a failing Egypt or KSA number
        // emits 15.
        if (resendRequest.getPhoneNumber() == null || resendRequest.getPhoneNumber().isEmpty())
            errorEvent.setValue(3);
        else if ((countryCode.equals(resourceProvider.getString(R.string.eg_country_code))) && !((resendRequest.getPhoneNumber().startsWith("0") && resendRequest.getPhoneNumber().length() != 11) || (resendRequest.getPhoneNumber().startsWith("1") && resendRequest.getPhoneNumber().length() != 10) || (!resendRequest.getPhoneNumber().startsWith("0") && !resendRequest.getPhoneNumber().startsWith("1"))))
            requestPasswordReset();
        else if ((countryCode.equals(resourceProvider.getString(R.string.ksa_country_code))) && !((resendRequest.getPhoneNumber().startsWith("0") && resendRequest.getPhoneNumber().length() != 10) || (!resendRequest.getPhoneNumber().startsWith("0") && resendRequest.getPhoneNumber().length() != 9)))
            requestPasswordReset();
        // other country codes are not validated
        else if (!countryCode.equals(resourceProvider.getString(R.string.eg_country_code)) && !countryCode.equals(resourceProvider.getString(R.string.ksa_country_code)))
            requestPasswordReset();
        else
            errorEvent.setValue(15);
    }

    /**********************
     * text changed listeners
     *********************/
    public void onPhoneNumberChanged(CharSequence text) {
        // Runs on every text change, so the request holds the field's latest text when
        // submitPhoneNumber runs.
        resendRequest.setPhoneNumber(text.toString());
    }

    void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    protected void onCleared() {
        authRepository.dispose();
        super.onCleared();
    }

    LiveData<Void> getNavigationEvent() {
        return navigationEvent;
    }

}
