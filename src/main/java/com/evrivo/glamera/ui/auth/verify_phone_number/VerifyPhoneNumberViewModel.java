/*
 * Keeps the verification code and phone number in one VerifyPhoneNumberRequest and sends it to
 * AuthRepository, either to verify the code or to ask for a new one. Each digit setter stores its
 * digit and rebuilds the code. verify checks the code's length before sending, and resend only
 * runs while the request allows it. Results are forwarded through verifyResult and resendResult,
 * with the loading event raised while a request runs, and a failed length check goes out as error
 * code 7.
 */
package com.evrivo.glamera.ui.auth.verify_phone_number;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.ResendVerificationCodeRequest;
import com.evrivo.glamera.data.remote.request.VerifyPhoneNumberRequest;
import com.evrivo.glamera.data.remote.response.AuthResponse;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.repo.AuthRepository;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class VerifyPhoneNumberViewModel extends BaseViewModel {

    private AuthRepository authRepository;

    /**
     * Package-visible so the activity can set the phone number and the resend flag directly.
     */
    VerifyPhoneNumberRequest request;

    private MediatorLiveData<DataSource<AuthResponse>> verifyResult;
    private MediatorLiveData<DataSource<BaseResponse>> resendResult;

    private SingleLiveEvent<Integer> errorCode;

    public VerifyPhoneNumberViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
        request = new VerifyPhoneNumberRequest();
        verifyResult = new MediatorLiveData<>();
        resendResult = new MediatorLiveData<>();
        errorCode = new SingleLiveEvent<>();
    }

    public void setFirstDigit(CharSequence charSequence) {
        request.setFirst(charSequence.toString());
        // Each setter rebuilds the code, so the code follows every digit change.
        updateCode();
    }

    public void setSecondDigit(CharSequence charSequence) {
        request.setSecond(charSequence.toString());
        updateCode();
    }

    public void setThirdDigit(CharSequence charSequence) {
        request.setThird(charSequence.toString());
        updateCode();
    }

    public void setFourthDigit(CharSequence charSequence) {
        request.setForth(charSequence.toString());
        updateCode();
    }

    public void setFifthDigit(CharSequence charSequence) {
        request.setFifth(charSequence.toString());
        updateCode();
    }

    public void setSixthDigit(CharSequence charSequence) {
        request.setSixth(charSequence.toString());
        updateCode();
    }

    private void verifyCode() {
        getDisposables().clear();
        getLoadingEvent().setValue(true);
        LiveData<DataSource<AuthResponse>> data = authRepository.verifyPhoneNumber(request);
        // Each value the repository emits passes through onVerifyResult into verifyResult.
        verifyResult.addSource(data, this::onVerifyResult);
    }

    private void onVerifyResult(DataSource<AuthResponse> dataSource) {
        getLoadingEvent().setValue(false);
        verifyResult.setValue(dataSource);
    }

    // the code is built from the first four digits only
    private void updateCode() {
        // Java appends a null part as the text null, which makes the code longer than four
        // characters, so verify rejects it. For example, 1, 2, 3 and 4 give 1234.
        request.setCode(
                request.getFirst() + request.getSecond() + request.getThird() + request.getForth()
        );
    }

    private void resendCode() {
        getDisposables().clear();
        getLoadingEvent().setValue(true);
        // The resend request carries only the phone number stored in the shared request.
        LiveData<DataSource<BaseResponse>> data = authRepository.resendVerificationCode(new ResendVerificationCodeRequest(request.getPhoneNumber()));
        resendResult.addSource(data, this::onResendResult);
    }

    private void onResendResult(DataSource<BaseResponse> dataSource) {
        getLoadingEvent().setValue(false);
        resendResult.setValue(dataSource);

    }

    public void verify() {
        // Example: 1234 passes and starts verification, while 123 or 12345 posts 7. The code is
        // trimmed first, so spaces around it do not count toward the four characters.
        if (request.getCode() == null || request.getCode().trim().isEmpty() || request.getCode().trim().length() != 4)
            errorCode.setValue(7);
        else verifyCode();
    }

    LiveData<DataSource<AuthResponse>> getVerifyResult() {
        return verifyResult;
    }

    LiveData<DataSource<BaseResponse>> getResendResult() {
        return resendResult;
    }

    LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public void resend() {
        // The activity sets this flag to false during the countdown and to true after it ends;
        // while it is false the call does nothing.
        if (request.canResend())
            resendCode();
    }

    @Override
    protected void onCleared() {
        authRepository.dispose();
        super.onCleared();
    }

}
