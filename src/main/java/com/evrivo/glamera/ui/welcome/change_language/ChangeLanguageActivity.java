/*
 * Runs the welcome screen, where the user picks a language, a city and a country, then continues
 * to sign-in or to home as a guest. Setup highlights the current language button, starts an
 * auto-sliding intro pager, and stores Saudi Arabia as the default country before requesting its
 * info. A location lookup (permission, location updates, reverse geocoding) or the SIM/network
 * country can later replace that default. The country-info response fills the city spinner and the
 * area response triggers navigation. AppPreferences holds the shared Country record that both this
 * activity and the view model read. Static flags link the connectivity callbacks to a location
 * retry.
 */
package com.evrivo.glamera.ui.welcome.change_language;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.City;
import com.evrivo.glamera.data.model.other.Country;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.utils.AnimatedDialogHelper;
import com.evrivo.glamera.utils.ConnectivityReceiver;

import adapters.IntroPagerAdapter;

import app.databinding.LanguageChooserBinding;

import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class ChangeLanguageActivity extends BaseActivity<LanguageChooserBinding, ChangeLanguageViewModel> implements ConnectivityReceiver.Listener {
    /**
     * Static, so it outlives any single instance. The selection handlers set it, and the area
     * observer reads it to choose sign-in or home.
     */
    private static boolean goToSignIn = true;
    private Handler autoSlideHandler;
    private Runnable autoSlideRunnable;
    private int currentPage = 0;
    /**
     * Delay between automatic page turns: 3000 ms, so one page every 3 seconds.
     */
    private int slideIntervalMs = 3000;
    AppPreferences appPreferences;
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Holds the subscription of the current location lookup. It is replaced by each
     * fetchLastLocation and disposed in onDestroy.
     */
    private CompositeDisposable locationDisposables;
    /**
     * Static. True once country info has arrived, or after the no-internet event.
     * onNetworkDisconnected reads it to decide whether a retry is owed.
     */
    private static boolean countryInfoLoaded;
    /**
     * Static. When true, the next onNetworkConnected runs the location permission check. The
     * country-info observer clears it.
     */
    private static boolean pendingLocationRetry;

    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        // Kept in the view model's disposables so the request ends with the view model. The result
        // is a single boolean for both permissions together.
        getViewModel().getDisposables().add(new RxPermissions(this)
                .request(android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(this::onLocationSettingsResult));
    }

    private void selectLanguageButton() {
        // A language code other than "en" or "ar" leaves both buttons in their layout state.
        if (getLanguageCode().equals("en")) {
            selectEnglishButton();
        } else if (getLanguageCode().equals("ar")) {
            selectArabicButton();
        }
    }

    private void fetchLastLocation() {
        // Disposing the previous bag stops any earlier stream of updates, so only one lookup runs
        // at a time.
        if (locationDisposables != null) {
            locationDisposables.dispose();
        }
        CompositeDisposable disposables = new CompositeDisposable();
        locationDisposables = disposables;
        RxLocation locationProvider = new RxLocation(this);
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(100)
                .setInterval(5000L);
        // Collects disposables in a local bag, not the view model, so onAddressResolved can
        // dispose it after the first address; a new request or onDestroy disposes the previous bag.
        disposables.add(locationProvider.location()
                .updates(locationRequest)
                .flatMap(location -> fetchLocationOnce(locationProvider, location))
                .subscribe(
                        address -> onAddressResolved(disposables, address),
                        this::onLocationError
                )
        );
    }

    private void onLocationAllowed(AnimatedDialogHelper.DialogFragment fragment) {
        // The dialog is dismissed before asking again, so a second denial can show it fresh.
        fragment.dismiss();
        requestLocationPermission();
    }

    /**
     * Runs on the view model's no-internet event. With both flags set, the next network reconnect
     * re-runs the location check, and onNetworkDisconnected has nothing more to mark.
     */
    private static void onPermissionGranted(Void aVoid) {
        countryInfoLoaded = true;
        pendingLocationRetry = true;
    }

    private static Observable<Address> fetchLocationOnce(RxLocation locationProvider, Location location) throws Exception {
        // Turns the reverse-geocoding result for one fix into an Observable so flatMap can merge
        // it into the update stream.
        return locationProvider.geocoding().fromLocation(location).toObservable();
    }

    private void showLocationPermissionDialog() {
        // Not cancelable, so the user must choose. Allow asks for permission again, and close
        // falls back to SIM detection.
        new AnimatedDialogHelper.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.ask_location_permission_hint)
                .setMessageColor(getResources().getColor(R.color.darkGray))
                .setPositiveButton(R.string.allow, this::onLocationAllowed)
                .setNegativeButton(getResources().getString(R.string.close), this::onLocationDenied)
                .setShowNegativeButton(true)
                .show();
    }

    private void onLocationError(Throwable throwable) throws Exception {
        // Any error in the location chain ends that chain and falls back to the SIM or network
        // country.
        detectCountryFromSim();
    }

    private void checkLocationPermission() {
        // Permission is requested only on Android M and above when both fine and coarse location
        // are missing. If either one is granted, or on older versions, the lookup starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission(); // Request permission if not granted
        } else {
            fetchLastLocation();
        }
    }

    private void loadCountryData(String countryCode) {
        // Marks info as not loaded until the country-info observer sets it again, so a disconnect
        // in between schedules a retry.
        countryInfoLoaded = false;
        // Only "egypt" or "eg" (case and surrounding spaces ignored) choose Egypt; "SA", "us" or
        // anything else falls to Saudi Arabia. The second argument is read from stored country
        // info, so setDefaultCountry must run first, as each caller does.
        if (countryCode.toLowerCase().trim().equals("egypt") || countryCode.toLowerCase().trim().equals("eg")) {
            getViewModel().loadCountryInfo("Egypt", appPreferences.getCountryInfo().getCountryCode());
        } else {
            getViewModel().loadCountryInfo("Saudi Arabia", appPreferences.getCountryInfo().getCountryCode());
        }
    }

    private void detectCountryFromSim() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String countryCode = null;

            // Try SIM country
            String simCountry = telephonyManager.getSimCountryIso();
            // Only a two-letter ISO code is accepted, lowercased with Locale.US, so "EG" becomes
            // "eg". The network country is tried only when the SIM value is unusable and the phone
            // type is not CDMA.
            if (simCountry != null && simCountry.length() == 2) {
                countryCode = simCountry.toLowerCase(Locale.US);
            } else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                // Try network country
                String networkCountry = telephonyManager.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) {
                    countryCode = networkCountry.toLowerCase(Locale.US);
                }
            }

            if (countryCode != null) {
                setDefaultCountry(countryCode);
                loadCountryData(countryCode);
            } else {
                // Neither source gave a code, so Saudi Arabia is used.
                setDefaultCountry("Saudi Arabia");
                loadCountryData("Saudi Arabia");
            }
        } catch (Exception e) {
            // Any exception during detection also falls back to Saudi Arabia, so a country is
            // always stored and requested.
            setDefaultCountry("Saudi Arabia");
            loadCountryData("Saudi Arabia");
        }
    }

    private void selectArabicButton() {
        // titleText is the Arabic choice and subtitleText the English one. Each select method
        // gives one the accent style and resets the other.
        getBinding().titleText.setBackground(getResources().getDrawable(R.drawable.btn_accent));
        getBinding().titleText.setTextColor(getResources().getColor(R.color.txt_color_selection));
        getBinding().titleText.setTextAppearance(this, R.style.TextMediumFont);

        getBinding().subtitleText.setBackground(getResources().getDrawable(R.drawable.btn_transparent));
        getBinding().subtitleText.setTextColor(getResources().getColor(R.color.txt_color_unselection));
        getBinding().subtitleText.setTextAppearance(this, R.style.TextRegularFont);
    }

    private void onLocationDenied(AnimatedDialogHelper.DialogFragment dialog) {
        dialog.dismiss();
        detectCountryFromSim();
    }

    private void onLocationSettingsResult(Boolean granted) throws Exception {
        // True starts the lookup. False shows the explanation dialog, whose allow button asks
        // again, so the cycle can repeat.
        if (granted) {
            fetchLastLocation();
        } else {
            showLocationPermissionDialog();
        }
    }

    private void selectEnglishButton() {
        getBinding().subtitleText.setBackground(getResources().getDrawable(R.drawable.btn_accent));
        getBinding().subtitleText.setTextColor(getResources().getColor(R.color.txt_color_selection));
        getBinding().subtitleText.setTextAppearance(this, R.style.TextMediumFont);

        getBinding().titleText.setBackground(getResources().getDrawable(R.drawable.btn_transparent));
        getBinding().titleText.setTextColor(getResources().getColor(R.color.txt_color_unselection));
        getBinding().titleText.setTextAppearance(this, R.style.TextRegularFont);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangeLanguageActivity.class);
        activity.startActivity(intent);
        // Clears the caller's task stack below this screen, so Back from here leaves the app
        // rather than returning.
        activity.finishAffinity();
    }

    private void onSaudiSelected(Void aVoid) {
        // Runs on the view model's egypt event (see onAfterSetup). It requests the area and routes
        // to sign-in when the area arrives.
        getViewModel().loadArea();
        goToSignIn = true;
    }

    private void onEgyptSelected(Void aVoid) {
        // Runs on the view model's saudi event. It requests the area and routes to home as a guest
        // when the area arrives.
        getViewModel().loadArea();
        goToSignIn = false;
    }

    private void onArabicSelected(Void aVoid) {
        showMessage("ar");
        selectArabicButton();
    }

    private void setDefaultCountry(String countryCode) {
        // Builds a fresh Country that replaces the stored one, so any country, city or area ids
        // set earlier are dropped. Unlike loadCountryData, the input is lowercased but not
        // trimmed.
        Country country = new Country();
        if (countryCode.toLowerCase().equals("egypt") || countryCode.toLowerCase().equals("eg")) {
            country.setCountryNameEn(getResources().getString(R.string.egypt_en));
            country.setCountryNameAr(getResources().getString(R.string.egypt_ar));
            country.setCountryNameCode(getResources().getString(R.string.egypt_name_code));
            country.setCountryCode(getResources().getString(R.string.eg_country_code));
        } else {
            country.setCountryNameEn(getResources().getString(R.string.ksa_en));
            country.setCountryNameAr(getResources().getString(R.string.ksa_ar));
            country.setCountryNameCode(getResources().getString(R.string.ksa_name_code));
            country.setCountryCode(getResources().getString(R.string.ksa_country_code));
        }

        appPreferences.setCountryInfo(country);
    }

    /**
     * Uses the geocoder's ISO country code, which does not depend on the device locale.
     */
    private void onAddressResolved(CompositeDisposable disposables, Address address) throws Exception {
        // A geocoded code such as "EG" selects Egypt, and any other code selects Saudi Arabia.
        setDefaultCountry(address.getCountryCode());
        loadCountryData(address.getCountryCode());
        // Disposes the bag passed in, not the field, so only this lookup's updates stop after the
        // first address, even if a newer lookup has started.
        disposables.clear(); // Clean up
        disposables.dispose();
    }

    private void goToHome() {
        // Both destinations mark the first run as done, and home also marks the user as a guest.
        appPreferences.setFirstTime(false);
        appPreferences.setGuest();
        HomeActivity.launch(this);
    }

    private void goToSignIn() {
        appPreferences.setFirstTime(false);
        SignInActivity.start(this);
    }

    private void registerConnectivityReceiver() {
        // The null check prevents a second registration on later onStart calls. The receiver stays
        // registered through onStop and is removed only in onDestroy.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
            connectivityReceiver.setListener(this);
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(connectivityReceiver, intentFilter);
        }
    }

    private void unregisterConnectivity() {
        if (connectivityReceiver != null) {
            connectivityReceiver.clearListener();
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    @Override
    public void onNetworkConnected() {
        // The location check re-runs only if a disconnect or the no-internet event marked a retry
        // as owed.
        if (pendingLocationRetry) {
            checkLocationPermission();
        }
    }

    @Override
    protected void onBeforeSetup() {
        selectLanguageButton();
        setupPager();
        // The default is stored and requested right away, so the spinner gets cities even if no
        // detection runs.
        setDefaultCountry("Saudi Arabia");
        loadCountryData("Saudi Arabia");
    }

    public void startAutoSlide() {
        // Continues from whatever page is showing, so a manual swipe is not undone.
        currentPage = getBinding().pager.getCurrentItem();
        autoSlideRunnable = new Runnable() {
            @Override
            public void run() {
                // After index 3 the pager wraps to 0, giving the cycle 0, 1, 2, 3, 0.
                if (3 == currentPage) {
                    currentPage = 0;
                } else {
                    currentPage++;
                }

                getBinding().pager.setCurrentItem(currentPage, true);
                // The runnable reposts itself, so a single post keeps the loop going until
                // removeCallbacks.
                autoSlideHandler.postDelayed(this, slideIntervalMs);
            }
        };
        // Bound to the calling thread's looper, so run() updates the pager on that thread.
        autoSlideHandler = new Handler();
        autoSlideHandler.postDelayed(autoSlideRunnable, slideIntervalMs);
    }

    public void setupPager() {
        getBinding().pager.setAdapter(new IntroPagerAdapter());
        getBinding().pageIndicator.setViewPager2(getBinding().pager);
        startAutoSlide();
    }

    public void resumeAutoSlide() {
        if (autoSlideHandler != null && autoSlideRunnable != null) {
            // Removing before posting keeps a single pending runnable. Two would make pages turn
            // twice as fast.
            autoSlideHandler.removeCallbacks(autoSlideRunnable);
            autoSlideHandler.postDelayed(autoSlideRunnable, slideIntervalMs);
        }
    }

    public void pauseAutoSlide() {
        if (autoSlideHandler != null && autoSlideRunnable != null) {
            autoSlideHandler.removeCallbacks(autoSlideRunnable);
        }
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_language;
    }

    @Override
    public ChangeLanguageViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ChangeLanguageViewModel.class);
    }

    @Override
    public void onNetworkDisconnected() {
        // A disconnect before country info arrives marks a location retry for the next reconnect.
        if (!countryInfoLoaded) {
            pendingLocationRetry = true;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterConnectivity();
        if (locationDisposables != null) {
            // Stops any running location updates with the activity.
            locationDisposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart follows setup's startAutoSlide, and resume's removeCallbacks keeps
        // that from doubling.
        resumeAutoSlide();
        registerConnectivityReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pauseAutoSlide();
    }

    private void populateCities(List<City> cities) {
        // Inserts a placeholder with id 0 at the front of a copy of the list it is given; id 0 is
        // what the view model treats as "no city chosen".
        List<City> items = new ArrayList<>(cities);
        // Positions in the spinner match indexes in items, so position 0 is the placeholder.
        items.add(0, new City(0, getResources().getString(R.string.select_city)));
        ArrayAdapter<City> dataAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_header, items);
        dataAdapter.setDropDownViewResource(R.layout.item_spinner);
        getBinding().languageSpinner.setAdapter(dataAdapter);
        getBinding().languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder, or the initial selection the spinner reports after the
                // adapter is set, stores city id 0. The view model's click checks then report
                // error 2 until a real city is chosen.
                setCityId(items.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setCountryId(int countryId) {
        // Read, modify, write back: the same pattern as setCityId and the area observer, so each
        // updates one field of the stored Country.
        Country country = appPreferences.getCountryInfo();
        country.setCountryID(countryId);
        appPreferences.setCountryInfo(country);
    }

    @Override
    protected void onAfterSetup() {
        getViewModel().getCountryInfoData().observe(this, response -> {
            // Arrival of country info ends any pending retry before the spinner is filled and the
            // country id is stored.
            countryInfoLoaded = true;
            pendingLocationRetry = false;
            populateCities(response.getCities());
            setCountryId(response.getCountryDetails().getId());
        });

        getViewModel().getAreaData().observe(this, response -> {
            Country country = appPreferences.getCountryInfo();

            // Copies the resolved area into the stored Country before navigating, so the next
            // screen finds it.
            country.setAreaID(response.getId());
            country.setAreaNameEn(response.getNameEn());
            country.setAreaNameAr(response.getNameAr());
            appPreferences.setCountryInfo(country);

            if (goToSignIn)
                goToSignIn();
            else
                goToHome();
        });

        getViewModel().getNoInternetEvent2().observe(this, aVoid -> onPermissionGranted(aVoid));
        getViewModel().getEnglishEvent().observe(this, this::onEnglishSelected);
        getViewModel().getArabicEvent().observe(this, this::onArabicSelected);
        getViewModel().getRetryEvent().observe(this, this::onRetryLocation);
        // The egypt event leads to sign-in and the saudi event leads to home, through the handlers
        // above.
        getViewModel().getEgyptEvent().observe(this, this::onSaudiSelected);
        getViewModel().getSaudiEvent().observe(this, this::onEgyptSelected);
        // Error code 2 is what the view model sets when no city is stored.
        getViewModel().getErrorCode().observe(this, this::onCityError);
    }

    private void triggerSpinnerClick() {
        // Opens the city drop-down so the user can choose a city.
        getBinding().languageSpinner.performClick();
    }

    private void onRetryLocation(Void aVoid) {
        triggerSpinnerClick();
    }

    private void setCityId(int cityId) {
        Country country = appPreferences.getCountryInfo();
        country.setCityID(cityId);
        appPreferences.setCountryInfo(country);
    }

    private void onCityError(Integer integer) {
        // Only code 2 is handled; null and other codes are ignored.
        if (integer != null && integer == 2) {
            showErrorMessage(getResources().getString(R.string.empty_city));
        }
    }

    private void onEnglishSelected(Void aVoid) {
        showMessage("en");
        selectEnglishButton();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Binds the view model into the layout after the base class has registered its observers.
        getBinding().setViewModel(getViewModel());
    }
}
