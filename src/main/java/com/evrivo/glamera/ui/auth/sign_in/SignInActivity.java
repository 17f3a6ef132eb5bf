/*
 * Phone-number entry screen for signing in or registering. It shows a country-code spinner seeded
 * with one default entry, replaced by the fetched list when the countries stream succeeds; each
 * selection writes that country's code into the view model's signUpRequest. It observes four
 * view-model streams: a picker event that opens the spinner, phone validation codes shown on the
 * input, the countries list, and the sign-up result, which on success opens phone verification
 * with the entered number. start() clears the task so this screen becomes its root.
 */
package com.evrivo.glamera.ui.auth.sign_in;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.Country;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberActivity;
import com.evrivo.glamera.utils.CommonUtils;

import app.ui.BaseActivity;

import app.widget.CountryCodeAdapter;

import app.databinding.SignInBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseActivity<SignInBaseBinding, SignInViewModel> {


    private List<Country> countries = new ArrayList<>();

    @Override
    protected void onBeforeSetup() {
        getBinding().toolbar.title.setText(getString(R.string.login_or_register));
        // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it.
        getBinding().toolbar.backButton.setVisibility(View.INVISIBLE);
        getBinding().toolbar.title.setGravity(Gravity.CENTER);

    }

    @Override
    public SignInViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(SignInViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void onAfterSetup() {
        createViewModel().getCountryPickerEvent().observe(this, this::onCountryPickerRequested);
        createViewModel().getErrorResult().observe(this, this::showPhoneError);
        createViewModel().getSignUpResult().observe(this, this::handleSignUpResult);
        createViewModel().getCountriesResult().observe(this, this::handleCountriesResult);
    }

    private void setupCountrySpinner(List<Country> items) {
        // Each call installs a new adapter and listener. The listener captures this items list, so
        // a selected position always indexes the list shown.
        getBinding().roleSpinner.setAdapter(new CountryCodeAdapter(SignInActivity.this, R.layout.item_country_code_spinner, items));
        getBinding().roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // A Spinner also reports its initial selection after an adapter is set, so the
                // first item's code is written without a tap.
                createViewModel().signUpRequest.setCountryCode(items.get(position).getCountryCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void onCountryPickerRequested(Void aVoid) {
        // Opens the spinner's dropdown as if the user had tapped it.
        getBinding().roleSpinner.performClick();
    }

    // Codes: 3 empty phone number, 15 invalid phone number
    private void showPhoneError(Integer code) {
        // Null values are ignored; both known codes mark the phone input, and any other code shows
        // nothing.
        if (code != null) {
            if (code == 3) {
                getBinding().emailInput.setError(getResources().getString(R.string.empty_phone_number));
            } else if (code == 15) {
                getBinding().emailInput.setError(getResources().getString(R.string.invalid_phone_number));
            }
        }
    }

    private void handleSignUpResult(DataSource<Boolean> dataSource) {
        if (dataSource.status == DataSource.Status.SUCCESS) {
            // The number goes through the same ensureLeadingZero transform that submitPhoneNumber
            // already applied before it is passed to verification.
            VerifyPhoneNumberActivity.start2(SignInActivity.this, CommonUtils.ensureLeadingZero(createViewModel().signUpRequest.getMobileNumber()));
        } else {
            handleDataSource(dataSource);
        }
    }

    private void handleCountriesResult(DataSource<List<Country>> dataSource) {
        if (dataSource.status == DataSource.Status.SUCCESS) {
            // Replaces the adapter with the fetched list, so the default entry is no longer shown.
            setupCountrySpinner(dataSource.data);
        } else {
            handleDataSource(dataSource);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SignInActivity.class);
        activity.startActivity(intent);
        // finishAffinity finishes the caller and the activities beneath it in the task, so back
        // from sign-in leaves the app instead of returning to an earlier screen.
        activity.finishAffinity();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        this.getBinding().setViewModel(this.createViewModel());
        this.getBinding().toolbar.title.setTextColor(getResources().getColor(R.color.black));
        this.getBinding().toolbar.container.setBackgroundColor(getResources().getColor(R.color.white));
        // Seeds the spinner right after binding, before any countries result can arrive.
        addDefaultCountry();
    }

    private void addDefaultCountry() {
        // The default country takes its code from a string resource and uses the same name string
        // for both its Arabic and English names.
        Country ksa = new Country(getResources().getString(R.string.ksa_country_code),R.drawable.ic_ksa);
        ksa.setAreaNameAr(getString(R.string.ksa_name));
        ksa.setAreaNameEn(getString(R.string.ksa_name));
        countries.add(ksa);
        setupCountrySpinner(countries);
    }
}
