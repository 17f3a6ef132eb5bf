/*
 * Lets the user change their password. The screen toggles visibility of the new password and
 * relays input and submit to ChangePasswordViewModel through data binding. Validation codes from
 * the view model set errors on the current or new password field. A successful result shows the
 * server message, opens the home screen and closes this task's stack of activities; other results
 * go to handleDataSource.
 */
package com.evrivo.glamera.ui.profile.edit_profile.change_password;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;

import app.databinding.ChangePasswordBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.ui.home.HomeActivity;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordBinding, ChangePasswordViewModel> {

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        setupPasswordToggle();
    }

    private void setupPasswordToggle() {
        // The toggle affects only the new-password field; the current-password field keeps its own
        // transformation.
        getBinding().passwordToggle.setOnClickListener((this::togglePasswordVisibility));
    }

    @Override
    public ChangePasswordViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ChangePasswordViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        // data binding variable id
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }


    @Override
    protected void onAfterSetup() {
        createViewModel().getValidationError().observe(this, this::showValidationError);
        createViewModel().getPasswordResult().observe(this, this::handlePasswordChangeResult);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Binds the view model as the layout's viewModel variable so the layout's bindings can
        // reach its setters and onSubmit.
        getBinding().setViewModel(createViewModel());
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void togglePasswordVisibility(View view) {
        // Compares the transformation's simple class name: when the text is masked it is unmasked
        // and the eye-on icon shown; in any other state it is masked again and the eye-off icon
        // shown.
        if (getBinding().newPasswordInput.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
            getBinding().newPasswordInput.setTransformationMethod(new SingleLineTransformationMethod());
            getBinding().passwordToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_on));
        }
        else {
            getBinding().newPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
            getBinding().passwordToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_off));
        }
        // Puts the cursor back at the end of the text after the transformation is swapped.
        getBinding().newPasswordInput.setSelection(getBinding().newPasswordInput.getText().length());
    }

    private void showValidationError(Integer errorCode) {
        if (errorCode != null){
            // Codes 10, 11 and 16 match ChangePasswordViewModel.onSubmit; null and other codes are
            // ignored.
            if (errorCode == 10)
                getBinding().currentPasswordInput.setError(getResources().getString(R.string.empty_current_password));

            else if (errorCode == 11)
                getBinding().newPasswordInput.setError(getResources().getString(R.string.empty_new_password));

            else if (errorCode == 16)
                getBinding().newPasswordInput.setError(getResources().getString(R.string.weak_password));
        }
    }

    private void handlePasswordChangeResult(DataSource<BaseResponse> response) {
        if (response.status == DataSource.Status.SUCCESS){
            showToast(response.message);
            navigateToHome();
        }else handleDataSource(response);
    }

    private void navigateToHome() {
        HomeActivity.launch(this);
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so Back from home does not return to the profile screens.
        finishAffinity();
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarLayout.toolbar);
        setTitle("");
        getBinding().toolbarLayout.title.setText(getResources().getString(R.string.change_password));
        getBinding().toolbarLayout.backButton.setOnClickListener((view -> onBackClicked(view)));
    }
}
