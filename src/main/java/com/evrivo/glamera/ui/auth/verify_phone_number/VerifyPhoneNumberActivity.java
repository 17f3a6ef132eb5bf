/*
 * Runs the phone-verification screen. It reads the phone number from the intent, shows it, and
 * wires up the code inputs, a resend countdown and the view model's three result streams. Typing
 * moves focus through the inputs until the last one asks the view model to verify. A code of the
 * wrong length comes back as error 7, and a verify result leads to password reset, home, or
 * sign-up for an unregistered number. Resend stays locked while a 59-second CountDownTimer runs.
 * When the timer finishes, resend is unlocked, and a successful resend locks it again and restarts
 * the timer. Every createViewModel call returns the one view model kept for this activity, so its
 * request is shared.
 */
package com.evrivo.glamera.ui.auth.verify_phone_number;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.AuthResponse;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.ui.auth.reset_password.ResetPasswordActivity;
import com.evrivo.glamera.ui.auth.sign_up.SignUpActivity;
import com.evrivo.glamera.ui.home.HomeActivity;

import app.ui.BaseActivity;

import app.databinding.VerifyPhoneNumberBinding;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

public class VerifyPhoneNumberActivity extends BaseActivity<VerifyPhoneNumberBinding, VerifyPhoneNumberViewModel> {


    /**
     * Holds the running countdown so cancelTimer can stop it; it stays null until startResendTimer
     * first runs.
     */
    private CountDownTimer countDownTimer = null;

    private void cancelTimer(){
        if (countDownTimer!=null)
            countDownTimer.cancel();
    }

    /**
     * Kept from the intent so a successful verification in the forgot-password flow can pass it on
     * to password reset.
     */
    private String phoneNumber;


    /**
     * Starts verification without the forgot-password flag, so a successful verification opens the
     * home screen.
     */
    public static void start2(Activity activity, String phone) {
        Intent intent = new Intent(activity, VerifyPhoneNumberActivity.class);
        intent.putExtra("phoneNumber", phone);
        activity.startActivity(intent);
    }

    /**
     * The user ID is put on the intent but not read; the forgot-password flag sends a verified
     * number on to reset its password.
     */
    public static void startForPasswordReset(Activity activity, String phone, int userID, boolean isFromForgotPassword) {
        Intent intent = new Intent(activity, VerifyPhoneNumberActivity.class);
        intent.putExtra("phoneNumber", phone);
        intent.putExtra("userID", userID);
        intent.putExtra("fromForgotPassword", isFromForgotPassword);
        activity.startActivity(intent);
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarLayout.toolbar);
        getBinding().toolbarLayout.toolbarTitle.setText(getString(R.string.verify_your_number));
        getBinding().toolbarLayout.backButton.setOnClickListener(this::onToolbarBackClicked);
        getBinding().toolbarLayout.toolbarTitle.setTextColor(getResources().getColor(R.color.black));
        getBinding().toolbarLayout.backButton.setColorFilter(getResources().getColor(R.color.black));
        getBinding().toolbarLayout.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void loadPhoneNumber() {
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        // Stored in the shared request, where both verification and resend read it.
        createViewModel().request.setPhoneNumber(phoneNumber);
        getBinding().resendText.setText(getString(R.string.please_enter_your_verification_code, phoneNumber));
        // Tapping the title text also goes back, just like the toolbar button.
        getBinding().titleText.setOnClickListener(this::onBackButtonClicked);
    }

    private void disableResend() {
        // canResend is the flag VerifyPhoneNumberViewModel.resend checks, so the view model
        // refuses resends while it is false, whatever the view looks like.
        createViewModel().request.setCanResend(false);
        getBinding().timerText.setClickable(false);
        getBinding().timerText.setFocusable(false);
        getBinding().timerText.setAlpha(0.5f);
        getBinding().timerText.setTextColor(getResources().getColor(R.color.gray));

        getBinding().divider.setAlpha(0.5f);
        getBinding().divider.setBackgroundColor(getResources().getColor(R.color.gray));
    }

    private void enableResend() {
        createViewModel().request.setCanResend(true);
        getBinding().timerText.setClickable(true);
        getBinding().timerText.setFocusable(true);
        getBinding().timerText.setAlpha(1f);
        getBinding().timerText.setText(getResources().getString(R.string.resend_code));
        getBinding().timerText.setTextColor(getResources().getColor(R.color.darkerGray));

        getBinding().divider.setAlpha(1f);
        getBinding().divider.setBackgroundColor(getResources().getColor(R.color.darkerGray));
    }

    private void startResendTimer() {
        // The countdown lasts 59 seconds and ticks every 10 ms. Each tick shows the whole seconds
        // left by integer division: 45300 ms shows 00 : 45, and 5000 ms shows 00 : 5.
        long duration = TimeUnit.SECONDS.toMillis(59);
        countDownTimer = new CountDownTimer(duration, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                getBinding().timerText.setText("00 : " + millisUntilFinished /1000);
            }

            @Override
            public void onFinish() {
                // enableResend is called only here, so resend unlocks only once the countdown has
                // run out.
                enableResend();
            }
        }.start();

    }

    // each filled digit moves the focus on; the last one triggers verification
    @SuppressLint("CheckResult")
    private void bindCodeInputs() {
        // Focus follows the subscriptions below: first input, then third, then fifth, then second,
        // and text in the second input triggers verification.
        getBinding().firstDigitInput.requestFocus();
        RxTextView.afterTextChangeEvents(getBinding().firstDigitInput)
                .subscribe(this::onFirstDigitTyped);
        RxTextView.afterTextChangeEvents(getBinding().thirdDigitInput)
                .subscribe(this::onSecondDigitTyped); 
        RxTextView.afterTextChangeEvents(getBinding().fifthDigitInput)
                .subscribe(this::onThirdDigitTyped);
        RxTextView.afterTextChangeEvents(getBinding().secondDigitInput)
                .subscribe(this::onFourthDigitTyped);
    }


    private void onBackButtonClicked(View view) {
        onBackPressed();
    }


    private void onFirstDigitTyped(TextViewAfterTextChangeEvent event) throws Exception {
        // Only a non-empty change moves focus, so deleting the digit leaves focus where it is.
        if (!event.editable().toString().isEmpty())
            getBinding().thirdDigitInput.requestFocus();
    }

    private void onSecondDigitTyped(TextViewAfterTextChangeEvent event) throws Exception {
        if (!event.editable().toString().isEmpty())
            getBinding().fifthDigitInput.requestFocus();
    }

    private void onThirdDigitTyped(TextViewAfterTextChangeEvent event) throws Exception {
        if (!event.editable().toString().isEmpty())
            getBinding().secondDigitInput.requestFocus();
    }

    private void onFourthDigitTyped(TextViewAfterTextChangeEvent event) throws Exception {
        if (!event.editable().toString().isEmpty()) {
            // Hides the keyboard before verifying; verify posts error 7 instead of sending a
            // request when the code is not four characters long.
            hideKeyboard();
            createViewModel().verify();
        }
    }

    private void onErrorCode(Integer errorCode) {
        // Only code 7, the bad-length code from verify, produces a message; other codes are
        // ignored here.
        if (errorCode != null && errorCode == 7) {
            showErrorMessage(getResources().getString(R.string.invalid_verification_code));
        }
    }


    @Override
    protected void onBeforeSetup() {
        loadPhoneNumber();
        setupToolbar();
        disableResend();
        startResendTimer();
        bindCodeInputs();
    }

    @Override
    public VerifyPhoneNumberViewModel createViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        return provider.get(VerifyPhoneNumberViewModel.class);
    }

    // data binding variable id of the view model
    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_phone_number;
    }

    private void onToolbarBackClicked(View view) {
        onBackPressed();
    }

    private void handleVerifyResult(DataSource<AuthResponse> dataSource){
        if (dataSource.status == DataSource.Status.SUCCESS){
            // The flag defaults to false, so intents from start2 go to the home screen.
            if (getIntent().getBooleanExtra("fromForgotPassword", false))
                ResetPasswordActivity.start(this, phoneNumber);
            else
                HomeActivity.launch(this);
        } else if (dataSource.status == DataSource.Status.NOT_REGISTER){
            // NOT_REGISTER sends the number on to sign-up, which closes this screen and those
            // below it.
            SignUpActivity.start(this, createViewModel().request.getPhoneNumber());
        } else {
            handleDataSource(dataSource);
        }
    }

    private void handleResendResult(DataSource<BaseResponse> dataSource){
        if (dataSource.status == DataSource.Status.SUCCESS){
            // A successful resend locks resend again and restarts the countdown. The earlier timer
            // has already finished, since resend is only possible after its onFinish.
            showToast(dataSource.message);
            disableResend();
            startResendTimer();
        } else {
            handleDataSource(dataSource);
        }

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before destruction so that onTick and onFinish do not touch the
        // binding of a destroyed activity.
        hideKeyboard();
        cancelTimer();
        super.onDestroy();
    }

    @Override
    protected void onAfterSetup() {
        createViewModel().getErrorCode().observe(this, this::onErrorCode);
        createViewModel().getVerifyResult().observe(this, this::handleVerifyResult);
        createViewModel().getResendResult().observe(this, this::handleResendResult);

    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
    }

}
