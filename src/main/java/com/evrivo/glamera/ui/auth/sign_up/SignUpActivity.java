/*
 * Shows the screen that finishes signing up a phone number. start passes the number in the intent,
 * setup copies it onto the screen and into the view model's request, and the view model's result
 * and error events decide what happens next. A successful result opens the home screen, name error
 * codes become messages, and any other result goes to handleDataSource. Each createViewModel call
 * gets this activity's SignUpViewModel from ViewModelProvider, so every call returns the same
 * instance and they all share one request.
 */
package com.evrivo.glamera.ui.auth.sign_up;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.AuthResponse;
import com.evrivo.glamera.ui.home.HomeActivity;

import app.ui.BaseActivity;

import app.databinding.SignUpBinding;

public class SignUpActivity extends BaseActivity<SignUpBinding, SignUpViewModel> {

    /**
     * Assigned directly by SignUpActivityMembersInjector, which can reach it because both classes
     * share a package.
     */
    AppPreferences appPreferences;

    private void setupHeader(){
        getBinding().toolbarLayout.toolbarTitle.setText(getString(R.string.finish_up_your_signUp));
        getBinding().toolbarLayout.toolbarTitle.setTextColor(getResources().getColor(R.color.black));
        getBinding().toolbarLayout.backButton.setVisibility(View.INVISIBLE);
        getBinding().toolbarLayout.toolbarTitle.setGravity(Gravity.CENTER);
    }


    public static void start(Activity activity, String phoneNumber) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        activity.startActivity(intent);
        // finishAffinity closes the calling activity and those below it with the same affinity in
        // its task, so back does not lead to the verification screens.
        activity.finishAffinity();
    }

    private void loadPhoneNumber(){
        String phone = getIntent().getStringExtra("phoneNumber");
        getBinding().phoneNumberText.setText(phone);
        // The mobile number goes straight into the shared request, so submit sends it along with
        // the typed names.
        createViewModel().request.setMobileNumber(phone);
    }

    @Override
    protected void onBeforeSetup() {
        setupHeader();
        loadPhoneNumber();
    }

    @Override
    public SignUpViewModel createViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        return provider.get(SignUpViewModel.class);
    }

    // data binding variable id of the view model
    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    private void handleSignUpResult(DataSource<AuthResponse> dataSource){
        // Any status other than SUCCESS is passed to handleDataSource, not only an error.
        if (dataSource.status == DataSource.Status.SUCCESS){
            HomeActivity.launch(this);
        } else {
                handleDataSource(dataSource);
        }
    }


    /**
     * The codes are those SignUpViewModel.submit posts: 8 for an empty name, 9 for a name with a
     * digit.
     */
    private void showNameError(Integer errorCode) {
        if (errorCode != null) {
            // Any code other than 8 shows the invalid-name message, not just 9.
            showErrorMessage(getString(errorCode == 8 ? R.string.empty_name : R.string.invalid_name));
        }
    }


    @Override
    protected void onAfterSetup() {
        createViewModel().getSignUpResult().observe(this, this::handleSignUpResult);
        createViewModel().getErrorCode().observe(this, this::showNameError);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
    }

}
