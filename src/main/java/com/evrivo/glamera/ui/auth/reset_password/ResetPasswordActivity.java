/*
 * Screen where the user sets a new password for the phone number passed in the launching intent
 * under the "phoneNumber" extra. It copies that number into the view model's request and wires
 * show/hide toggles on both password fields. It then observes two view-model streams: validation
 * codes, mapped to field errors or general messages, and the reset result, which on success opens
 * sign-in and otherwise goes to the base class's handleDataSource. The view model comes from
 * ViewModelProvider, so every createViewModel() call here returns the same instance scoped to this
 * activity.
 */
package com.evrivo.glamera.ui.auth.reset_password;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;

import app.ui.BaseActivity;

import app.databinding.ResetPasswordBaseBinding;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordBaseBinding, ResetPasswordViewModel> {

    /**
     * Opened by VerifyPhoneNumberActivity once a number sent from forgot-password is verified.
     */
    public static void start(Activity activity, String phoneNumber) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        // The extra key must match the one read in prefillPhoneNumber; a different key would leave
        // the request's number null.
        intent.putExtra("phoneNumber", phoneNumber);
        activity.startActivity(intent);
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        prefillPhoneNumber();
        bindConfirmPasswordToggle();
        bindPasswordToggle();
    }

    @Override
    public ResetPasswordViewModel createViewModel() {
        // ViewModelProvider caches by class per activity, so repeated calls do not build new view
        // models or lose form state.
        return new ViewModelProvider(this, viewModelFactory).get(ResetPasswordViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    private void prefillPhoneNumber() {
        // getStringExtra returns null when the extra is absent, and that null is stored as the
        // request's mobile number.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        createViewModel().resetPasswordRequest.setMobileNumber(phoneNumber);
    }

    @Override
    protected void onAfterSetup() {
        // Both observers are bound to this activity's lifecycle, so values are delivered only
        // while it is started.
        createViewModel().getValidationResult().observe(this, this::showValidationError);
        createViewModel().getResetResult().observe(this, this::handleResetResult);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Hands the shared view model to the layout's binding variable, so binding expressions in
        // the layout act on the same request the activity fills.
        getBinding().setViewModel(createViewModel());
    }

    private void bindPasswordToggle() {
        getBinding().showPasswordIcon.setOnClickListener(this::togglePasswordVisibility);
    }

    private void bindConfirmPasswordToggle() {
        getBinding().showConfirmIcon.setOnClickListener(this::toggleConfirmPasswordVisibility);
    }

    private void togglePasswordVisibility(View v) {
        // The current state is read from the field itself by the transformation's class name: a
        // masked field switches to plain single-line text with the open-eye icon, anything else
        // goes back to masked with the closed-eye icon.
        String className = getBinding().passwordField.getTransformationMethod().getClass().getSimpleName();
        if (className.equals("PasswordTransformationMethod")) {
            getBinding().passwordField.setTransformationMethod(new SingleLineTransformationMethod());
            getBinding().showPasswordIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_on));
        } else {
            getBinding().passwordField.setTransformationMethod(new PasswordTransformationMethod());
            getBinding().showPasswordIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_off));
        }
        // Moves the cursor to the end of the text after the transformation is swapped, so typing
        // continues after the last character.
        getBinding().passwordField.setSelection(getBinding().passwordField.getText().length());
    }

    private void toggleConfirmPasswordVisibility(View v) {
        // Same toggle as the new-password field, applied to the confirmation field and its own
        // icon.
        String className = getBinding().confirmField.getTransformationMethod().getClass().getSimpleName();
        if (className.equals("PasswordTransformationMethod")) {
            getBinding().confirmField.setTransformationMethod(new SingleLineTransformationMethod());
            getBinding().showConfirmIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_on));
        } else {
            getBinding().confirmField.setTransformationMethod(new PasswordTransformationMethod());
            getBinding().showConfirmIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_off));
        }
        getBinding().confirmField.setSelection(getBinding().confirmField.getText().length());
    }

    // Codes: 4 empty new password, 5 empty confirmation, 6 mismatch, 16 too short
    private void showValidationError(Integer code) {
        // Null values are ignored. Codes 4 and 5 put an inline error on the matching field, 6 and
        // 16 show a general message, and any other code shows nothing.
        if (code != null) {
            if (code == 4) {
                getBinding().passwordField.setError(getResources().getString(R.string.empty_password));
            } else if (code == 5) {
                getBinding().confirmField.setError(getResources().getString(R.string.empty_confirm_password));
            } else if (code == 6) {
                showErrorMessage(getResources().getString(R.string.password_not_match));
            } else if (code == 16) {
                showErrorMessage(getResources().getString(R.string.weak_password));
            }
        }
    }

    private void handleResetResult(DataSource<BaseResponse> dataSource) {
        // Only SUCCESS leaves the screen; every other status, loading or error, is left to the
        // base class.
        if (dataSource.status == DataSource.Status.SUCCESS) {
            navigateToSignIn();
        } else {
            handleDataSource(dataSource);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void navigateToSignIn() {
        // SignInActivity.start finishes this task's activities, so back does not return here after
        // a reset.
        SignInActivity.start(this);
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarLayout.toolbar);
        // The toolbar becomes the action bar, so its default title is cleared and only the
        // layout's own views show.
        setTitle("");
        getBinding().toolbarLayout.backButton.setOnClickListener(this::onBackClicked);
    }
}
