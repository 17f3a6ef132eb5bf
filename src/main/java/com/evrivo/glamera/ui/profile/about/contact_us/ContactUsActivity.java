/*
 * Contact form screen whose layout is bound to ContactUsViewModel, which collects the typed fields
 * and checks them when the form is submitted. A failed check comes back as an integer code on the
 * field-error stream, and one input shows a matching error. A passed check sends the request, and
 * the activity watches the result: on success it shows the server's message and closes.
 */
package com.evrivo.glamera.ui.profile.about.contact_us;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BaseResponse;

import app.databinding.ContactUsBinding;
import app.ui.BaseActivity;

public class ContactUsActivity extends BaseActivity<ContactUsBinding, ContactUsViewModel> {
    // Error codes are posted by ContactUsViewModel.validateAndSubmit()
    private void showFieldError(Integer basicData) {

        if (basicData == null) return;

        if (basicData == 8) {
            getBinding().etNewPassword.setError(getResources().getString(R.string.empty_name));
        } else if (basicData == 12) {
            getBinding().etOldPassword.setError(getResources().getString(R.string.empty_email));
        } else if (basicData == 13) {
            getBinding().etOldPassword.setError(getResources().getString(R.string.invalid_email));
        } else if (basicData == 3) {
            getBinding().etText.setError(getResources().getString(R.string.empty_phone_number));
        } else if (basicData == 14) {
            getBinding().etConfirmPassword.setError(getResources().getString(R.string.empty_message));
        }
    }

    @Override
    protected void onAfterSetup() {
        // Both streams are watched with this activity as lifecycle owner, so updates arrive only
        // while it is active.
        getViewModel().getFieldError().observe(this, this::showFieldError);
        getViewModel().getSubmitResult().observe(this, this::handleSubmitResult);
    }

    private void handleSubmitResult(DataSource<BaseResponse> baseResponseDataSource) {
        // Only SUCCESS with a non-null body counts as done. A SUCCESS with null data falls through
        // to handleDataSource, the same as a failure.
        if (baseResponseDataSource.status == DataSource.Status.SUCCESS && baseResponseDataSource.data != null) {
            showToast(baseResponseDataSource.data.getMessage());
            finish();
        } else {
            handleDataSource(baseResponseDataSource);
        }
    }


    private void onBackClicked(View view) {
        onBackPressed();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ContactUsActivity.class));

    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.toolbar);
        // The platform title is blanked because the toolbar's own tvTitle shows the screen name.
        setTitle("");
        getBinding().toolbar.tvTitle.setText(getResources().getString(R.string.contact_us));
        // The toolbar's back button acts like the system back key.
        getBinding().toolbar.btnBack.setOnClickListener(this::onBackClicked);

    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
    }

    @Override
    public ContactUsViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ContactUsViewModel.class);

    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Gives the layout's binding this view model, so its bound views can call the change and
        // submit methods.
        getBinding().setViewModel(getViewModel());
    }
}
