/*
 * Lets the user pick an address point on a Google map and returns it to the caller as latitude,
 * longitude and place text. Setup loads the map asynchronously and, once location permission is
 * granted, subscribes to device location; the first fix that arrives while the map is ready
 * centres the camera and ends the subscription. Each time the camera stops moving, the centre is
 * stored and reverse-geocoded on a worker thread into the pin hint and location. Typing in the
 * search box geocodes the text and moves the camera, which triggers that same lookup. The view
 * model's events drive returning the result, closing, re-centring and the map type picker.
 */
package com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import app.databinding.AddressLocationBinding;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.patloew.rxlocation.RxLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evrivo.elixir.R;
import com.evrivo.glamera.utils.AppConstants;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectAddressLocationActivity extends BaseActivity<AddressLocationBinding, SelectAddressLocationViewModel> implements OnMapReadyCallback {

    /**
     * Text returned with the result; it stays empty until a reverse lookup for the current centre
     * succeeds.
     */
    private String location = "";
    private GoogleMap map;
    /**
     * Written both by location fixes and by camera-idle handling, so the last writer wins;
     * returnResult sends these values.
     */
    private double latitude, longitude;
    private List<Address> addresses = new ArrayList<>();
    private CompositeDisposable disposables;

    private void checkLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Below API 23 permissions are granted at install, and either fine or coarse access is
            // enough here. The start is queued on the view's message queue instead of running
            // during setup.
            getBinding().mapContainer.post(this::startLocationUpdates);
        } else {
            requestLocationPermission();
        }
    }

    private void showMapTypePicker() {
        ChooseMapTypePopUp popUp = new ChooseMapTypePopUp();
        // Passing the current type lets the popup highlight it; this needs map to be non-null,
        // which holds only after onMapReady has run.
        popUp.setMapType(map.getMapType());
        popUp.setListener(this::applyMapType);
        popUp.show(getSupportFragmentManager(), "chooseMapTypePopUp");
    }

    private void searchAddress() {
        // Geocoder calls block, so the name lookup runs on a new thread and reports back through
        // runOnUiThread.
        new Thread(this::lookupTypedAddress).start();
    }

    private void scheduleReverseGeocode() {
        // Fires whenever a pan, zoom or animated move ends, including the camera moves this class
        // starts itself.
        map.setOnCameraIdleListener(this::reverseGeocodeCenter);
    }

    private void initMapFragment() {
        MapsInitializer.initialize(this);
        ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(this);
    }

    private void applyMapType(int type) {
        map.setMapType(type);
    }

    private void showSearchResult() {
        if (addresses != null && addresses.size() != 0) {
            // Only the first match is used, at zoom 20; when the camera comes to rest there, the
            // idle listener reverse-geocodes the new centre.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(
                            addresses.get(0).getLatitude(),
                            addresses.get(0).getLongitude()
                    ), 20.0F
            ));
        } else {
            showToast(getResources().getString(R.string.location_not_found));
        }
        dismissProgress();
    }

    private void lookupTypedAddress() {
        try {
            if (addresses != null) {
                // If the lookup throws, addresses stays as this emptied list, so showSearchResult
                // shows the not-found toast instead of an earlier match.
                addresses.clear();
            }
            Geocoder geocoder = new Geocoder(this);
            addresses = geocoder
                    .getFromLocationName(getBinding().searchInput.getText().toString().trim(), 1);
        } catch (IOException e) {
            // Nothing to do
        }
        runOnUiThread(this::showSearchResult);
    }

    private void reverseGeocodeCenter() {
        LatLng loc = map.getCameraPosition().target;
        System.out.println("------------>LAT" + loc.latitude);
        System.out.println("------------>LONG" + loc.longitude);

        latitude = loc.latitude;
        longitude = loc.longitude;

        // Geocoder lookups block, so the reverse lookup runs off the main thread.
        new Thread(() -> {
            List<Address> addresses;
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());

            try {
                addresses = geocoder.getFromLocation(loc.latitude, loc.longitude, 1);

                if (addresses != null && addresses.size() != 0) {

                    Address address = addresses.get(0);

                    String streetAddress = address.getThoroughfare();
                    String city = address.getCountryName();
                    String state = address.getLocality();

                    // A null value and the literal text null both become empty strings.
                    if (streetAddress == null || streetAddress.equals("null")) {
                        streetAddress = "";
                    }

                    if (state == null || state.equals("null")) {
                        state = "";
                    }

                    if (city == null || city.equals("null")) {
                        city = "";
                    }

                    String text;
                    // Example: no thoroughfare, locality A and country B give "A, B"; adding
                    // thoroughfare S gives "S", a newline, then "A, B". The country name is held
                    // in city here.
                    if (streetAddress.isEmpty()) {
                        text = state + ", " + city;
                    } else {
                        text = streetAddress + "\n" + state + ", " + city;
                    }
                    runOnUiThread(() -> {
                        // The camera may have moved again while this thread ran; the text is
                        // applied only if the stored centre still equals the point looked up, so a
                        // slow, stale result cannot overwrite a newer one.
                        if (isCurrentCenter(loc)) {
                            TextView pinHint = getBinding().pinHint;
                            pinHint.setVisibility(View.VISIBLE);
                            location = text;
                            pinHint.setText(location);
                        }
                    });
                }

            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    if (isCurrentCenter(loc)) {
                        // A failed lookup for the current centre sets location to a single space,
                        // while the pin hint keeps its previous text.
                        location = " ";
                    }
                });
            }
        }).start();
    }

    private boolean isCurrentCenter(LatLng loc) {
        return latitude == loc.latitude && longitude == loc.longitude;
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event.getAction() == KeyEvent.ACTION_DOWN ||
                event.getAction() == KeyEvent.KEYCODE_ENTER) {

            if (!getBinding().searchInput.getText().toString().isEmpty()) {
                hideKeyboard();
                showProgress();
                searchAddress();
            } else {
                showToast(getResources().getString(R.string.enter_address));
            }
        }
        // Returning false lets the text view also apply its default handling of the action.
        return false;
    }

    private void onPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            startLocationUpdates();
        } else {
            showLocationError();
        }
    }

    private void onLocationReceived(Location location) throws Exception {

        latitude = location.getLatitude();
        longitude = location.getLongitude();

        showMap();

        // Until onMapReady has stored map, a fix only updates the coordinates and the subscription
        // keeps running, so the next fix, 5 s later, tries again. Once the map exists, onMapReady
        // runs again, the camera moves to zoom 13, and the composite is cleared and disposed, so
        // updates end after the first usable fix.
        if (map != null) {
            onMapReady(map);
            moveCameraToLocation(13);
            disposables.clear();
            disposables.dispose();
        }
    }

    private void onConfirmClicked(Void aVoid) {
        returnResult();
    }

    private void onCloseClicked(Void aVoid) {
        onBackPressed();
    }

    private void onLocateRequested(Void aVoid) {
        moveCameraToLocation(18);
    }

    private void onMapTypeClicked(Void aVoid) {
        showMapTypePicker();
    }

    private void init() {
        getBinding().searchInput.setOnEditorActionListener(this::onSearchEditorAction);
    }

    private void onRetryLocationClicked(View view) {
        requestLocationPermission();
    }

    private void moveCameraToLocation(int zoom) {

        // Either coordinate being exactly zero counts as having no fix, and this asks for
        // permission again instead of moving the camera.
        if (latitude != 0 && longitude != 0) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(latitude, longitude), zoom
            ));
        } else {
            requestLocationPermission();
        }
    }

    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        // The subscriber gets one Boolean result: true starts location updates, false replaces the
        // map with the permission view and its retry button.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(this::onPermissionResult);
    }

    private void startLocationUpdates() {
        // Disposing the previous composite stops a retry from leaving two location subscriptions
        // running.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new CompositeDisposable();
        RxLocation locationProvider = new RxLocation(this);
        LocationRequest req = com.google.android.gms.location.LocationRequest.create()
                .setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5000);
        disposables.add(locationProvider.location().updates(req).subscribe(this::onLocationReceived));
    }

    private void returnResult() {
        Intent intent = new Intent();
        // These are the extra keys AddNewAddressActivity.onActivityResult reads; location may
        // still be empty if no reverse lookup for the centre has finished.
        intent.putExtra(AppConstants.latKey, latitude);
        intent.putExtra(AppConstants.lngKey, longitude);
        intent.putExtra(AppConstants.locationKey, location);
        setResult(RESULT_OK, intent);
        createViewModel().getHideKeyboardEvent().call();
        finish();
        overridePendingTransition(R.anim.stay, R.anim.activity_slide_down);
    }

    private void showPin() {
        getBinding().pinImage.setVisibility(View.VISIBLE);
    }

    private void showMap() {
        getBinding().mapContainer.setVisibility(View.VISIBLE);
        getBinding().permissionView.setVisibility(View.GONE);
    }

    private void showLocationError() {
        getBinding().mapContainer.setVisibility(View.GONE);
        getBinding().permissionView.setVisibility(View.VISIBLE);
        getBinding().requestPermissionButton.setOnClickListener(this::onRetryLocationClicked);
    }

    @Override
    protected void onBeforeSetup() {
        initMapFragment();
        checkLocationPermission();
    }

    // data binding id of the view model variable
    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public void onBackPressed() {
        // Closes without setResult, so the caller receives RESULT_CANCELED and keeps its previous
        // location.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.activity_slide_down);
    }

    @Override
    protected void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        if (disposables != null) {
            disposables.clear();
        }
        super.onStop();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // If no fix has been stored yet, both coordinates are zero and this requests permission
        // instead of moving the camera.
        moveCameraToLocation(13);
        scheduleReverseGeocode();
        showPin();
        init();
    }

    @Override
    protected void onAfterSetup() {
        createViewModel().getConfirmEvent().observe(this, this::onConfirmClicked);
        createViewModel().getCloseEvent().observe(this, this::onCloseClicked);
        createViewModel().getLocateEvent().observe(this, this::onLocateRequested);
        createViewModel().getMapTypeEvent().observe(this, this::onMapTypeClicked);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
    }

    public static void start3(Activity activity) {
        Intent intent = new Intent(activity, SelectAddressLocationActivity.class);
        // This request code is the one AddNewAddressActivity checks in onActivityResult.
        activity.startActivityForResult(intent, AppConstants.firstRequestCode);
        activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.stay);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address_location;
    }

    @Override
    public SelectAddressLocationViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(SelectAddressLocationViewModel.class);
    }

}
