/*
 * Lets a user request a password reset by phone number. onBeforeSetup fills a two-entry country
 * list, binds it to a spinner whose selection feeds the country code into ForgotPasswordViewModel,
 * and preselects the saved country. onAfterSetup then observes the view model: a navigation event
 * opens the spinner, a successful send moves to VerifyPhoneNumberActivity, and error codes become
 * messages on the phone field. Each createViewModel call goes through ViewModelProvider, which
 * returns the same instance for this activity, so state set through one call is seen by the
 * others.
 */
package com.evrivo.glamera.ui.auth.forgot_password;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ForgotPasswordBaseBinding;
import app.ui.BaseActivity;
import app.widget.CountryCodeAdapter;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.other.Country;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberActivity;
import com.evrivo.glamera.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordBaseBinding, ForgotPasswordViewModel> {

    private boolean fromDynamicLink;
    private List<Country> countries = new ArrayList<>();

    /**
     * Must be assigned (see ForgotPasswordMembersInjector) before onBeforeSetup, because
     * selectSavedCountry reads it there.
     */
    AppPreferences preferences;

    private void readDynamicLinkFlag() {
        fromDynamicLink = getIntent().getBooleanExtra("fromDynamicLink", false);
    }

    private void setupCountrySpinner() {

        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(this, R.layout.item_country_code_spinner, countries);
        getBinding().countrySpinner.setAdapter(countryCodeAdapter);

        getBinding().countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // Spinner positions follow the order of addCountries, so the chosen entry's code
                // is the one submitPhoneNumber validates against.
                createViewModel().setCountryCode(countries.get(pos).getCountryCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    private void clickCountrySpinner(Void aVoid) {
        getBinding().countrySpinner.performClick();
    }

    /********************************
     * viewModel error and result handling
     *******************************/

    private void handleSendResult(DataSource dataSource) {

        // Any status other than SUCCESS goes to the inherited handleDataSource.
        if (dataSource.status == DataSource.Status.SUCCESS)
            openVerifyPhoneNumber();
        else
            handleDataSource(dataSource);

    }

    private void showPhoneError(Integer integer) {
        if (integer != null) {

            // The codes come from ForgotPasswordViewModel.submitPhoneNumber: 3 when the number is
            // empty, 15 when it fails the country's length rules. Any other value leaves the field
            // unchanged.
            switch (integer) {
                case 15:
                    getBinding().emailField.setError(getResources().getString(R.string.invalid_phone_number));
                    break;
                case 3:
                    getBinding().emailField.setError(getResources().getString(R.string.empty_phone_number));
                    break;
            }
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public static Intent getStartIntent(Context context, boolean fromDynamicLink) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        intent.putExtra("fromDynamicLink", fromDynamicLink);
        return intent;
    }

    private void openVerifyPhoneNumber() {
        // The phone number is read from the same view model's request. finish then removes this
        // screen, so Back from verification does not return here.
        VerifyPhoneNumberActivity.startForPasswordReset(this, createViewModel().resendRequest.getPhoneNumber(), 0, true);
        finish();
    }

    private void addCountries() {
        // Order matters: index 0 is Egypt and index 1 is KSA, and selectSavedCountry relies on
        // these positions.
        countries.add(new Country(getResources().getString(R.string.eg_country_code), R.drawable.ic_egypt));
        countries.add(new Country(getResources().getString(R.string.ksa_country_code), R.drawable.ic_ksa));
    }

    private void selectSavedCountry() {

        // Only a saved code equal to one of the two resource codes changes the selection;
        // otherwise the spinner stays on its default entry.
        if (preferences.getCountryInfo() != null && preferences.getCountryInfo().getCountryCode() != null && !preferences.getCountryInfo().getCountryCode().isEmpty()){

            if (preferences.getCountryInfo().getCountryCode().equals(getResources().getString(R.string.eg_country_code)))
                getBinding().countrySpinner.setSelection(0);
            else if (preferences.getCountryInfo().getCountryCode().equals(getResources().getString(R.string.ksa_country_code)))
                getBinding().countrySpinner.setSelection(1);
        }
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        readDynamicLinkFlag();

        // Countries must be added before the adapter is built, and the spinner must be set up
        // before the saved selection is applied.
        addCountries();
        setupCountrySpinner();
        selectSavedCountry();
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarLayout.toolbar);
        setTitle("");
        getBinding().toolbarLayout.backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    public ForgotPasswordViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ForgotPasswordViewModel.class);
    }


    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void onBackPressed() {
        // When opened with the fromDynamicLink flag (type 2 notifications pass true), Back
        // launches HomeActivity instead of returning to the previous screen.
        if (fromDynamicLink)
            HomeActivity.launch(this);
        else
            super.onBackPressed();
    }

    @Override
    protected void onAfterSetup() {
        createViewModel().getNavigationEvent().observe(this, this::clickCountrySpinner);
        createViewModel().getResult().observe(this, this::handleSendResult);
        createViewModel().getErrorEvent().observe(this, this::showPhoneError);
    }

}
