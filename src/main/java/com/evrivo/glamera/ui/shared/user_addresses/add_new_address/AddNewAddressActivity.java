/*
 * Collects the fields of a new address through a data-bound form whose view model builds the
 * request, then reacts to three view model streams: the save result, a validation code and a
 * request to pick a location. Picking a location launches SelectAddressLocationActivity for a
 * result, and onActivityResult copies the returned latitude, longitude and place text into that
 * same request and shows the text in the city field. On a successful save the server message is
 * toasted and the screen closes; any other status goes to the shared handleDataSource.
 */
package com.evrivo.glamera.ui.shared.user_addresses.add_new_address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import app.databinding.AddNewAddressBaseBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location.SelectAddressLocationActivity;
import com.evrivo.glamera.utils.AppConstants;

public class AddNewAddressActivity extends BaseActivity<AddNewAddressBaseBinding, AddNewAddressViewModel> {

    /**
     * Only SUCCESS closes the screen; every other status is passed to the base class handling, so
     * the form stays open and can be submitted again.
     */
    private void handleAddressResult(DataSource<BaseResponse> dataSource) {
        if (dataSource.status == DataSource.Status.SUCCESS) {
            showToast(dataSource.message);
            finish();
        } else {
            handleDataSource(dataSource);
        }
    }

    // shows the message for the error code of the first empty form field
    private void showValidationError(Integer errorCode) {
        // Codes come from AddNewAddressViewModel.onSubmitClicked. Code 20, emitted when no
        // location has been picked, is shown as a general error message rather than on an input;
        // the other codes set an inline error on an input, and an unlisted code shows nothing.
        if (errorCode != null) {
            if (errorCode == 20) {
                showErrorMessage(getResources().getString(R.string.empty_location));
            } else if (errorCode == 21) {
                getBinding().zipField.setError(getResources().getString(R.string.empty_street));
            } else if (errorCode == 22) {
                getBinding().phoneField.setError(getResources().getString(R.string.empty_building_number));
            } else if (errorCode == 23) {
                getBinding().addressField.setError(getResources().getString(R.string.empty_floor_number));
            } else if (errorCode == 24) {
                getBinding().nameField.setError(getResources().getString(R.string.empty_apartment_number));
            } else if (errorCode == 3) {
                getBinding().stateField.setError(getResources().getString(R.string.empty_phone_number));
            }
        }
    }

    private void openLocationPicker(Void aVoid) {
        SelectAddressLocationActivity.start3(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddNewAddressActivity.class));
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarLayout.toolbar);
        setTitle("");
        getBinding().toolbarLayout.titleText.setText(getResources().getString(R.string.add_address));
        getBinding().toolbarLayout.backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must match the one start3 passes. Extras that are missing read as 0, so
        // if both are absent the request keeps the zero pair that onSubmitClicked rejects with
        // code 20.
        if (resultCode == RESULT_OK && requestCode == AppConstants.firstRequestCode) {
            // ViewModelProvider returns the same instance for this activity on every
            // createViewModel call, so these writes land in the request that the form edits and
            // the submit check reads.
            createViewModel().request.setLatitude(data.getDoubleExtra(AppConstants.latKey, 0));
            createViewModel().request.setLongitude(data.getDoubleExtra(AppConstants.lngKey, 0));
            createViewModel().request.setLocation(data.getStringExtra(AppConstants.locationKey));
            getBinding().cityField.setText(createViewModel().request.getLocation());
        }
    }

    @Override
    protected void onAfterSetup() {
        // Each stream is observed with this activity as lifecycle owner, so callbacks stop once
        // the activity is destroyed.
        createViewModel().getAddressResult().observe(this, this::handleAddressResult);
        createViewModel().getErrorEvent().observe(this, this::showValidationError);
        createViewModel().getLocationEvent().observe(this, this::openLocationPicker);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
    }

    // data binding id of the view model variable
    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    public AddNewAddressViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(AddNewAddressViewModel.class);
    }
}
