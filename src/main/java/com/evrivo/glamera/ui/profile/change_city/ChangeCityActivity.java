/*
 * Lets the user pick a city within the country stored in AppPreferences. On startup it builds the
 * toolbar and the list, then asks the view model for that country's cities. The results fill the
 * adapter, and the currently stored city is marked. Tapping a row writes the new city id to
 * preferences at once. On the confirm event the stored city is compared with the snapshot taken at
 * startup. If it changed, an area lookup runs and its first area is saved before the screen
 * closes; if not, the screen just closes.
 */
package com.evrivo.glamera.ui.profile.change_city;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Area;
import com.evrivo.glamera.data.model.api.City;
import com.evrivo.glamera.data.model.other.Country;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.CitiesResponse;
import com.evrivo.glamera.utils.ViewUtils;

import app.databinding.ChangeCityBinding;
import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChangeCityActivity extends BaseActivity<ChangeCityBinding, ChangeCityViewModel> implements CityAdapter.CitySelectionListener {
    /**
     * This same list instance is handed to CityAdapter, so the selection flags set here on its
     * elements are the ones the adapter binds.
     */
    private List<City> cities = new ArrayList<>();
    private CityAdapter cityAdapter;
    /**
     * The country as it stood before this screen changed anything; onCityConfirm compares against
     * it.
     */
    private Country savedCountry;
    @Inject
    AppPreferences preferences;
    private void loadCurrentCountry() {
        // state codes: 1 loading, 2 content, 3 empty, 4 no internet
        getViewModel().setErrorCode(1);
        String selectedCountry = preferences.getCountryInfo().getCountryNameEn();
        getViewModel().loadCities(selectedCountry);
    }
/**
 * Linear scan that returns the first position whose id equals the stored city id. It returns -1
 * when nothing matches, which includes an empty list.
 */
private int findSelectedCityIndex() {

        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getId() == preferences.getCountryInfo().getCityID()) {
                return i;
            }
        }
        return -1;
}
    private void setupRecycler() {
        ViewUtils.setupLinearLayout(getBinding().contentInclude.recyclerView,true);
        cityAdapter = new CityAdapter(cities);
        // Stable ids come from CityAdapter.getItemId, which returns the city id, so each city
        // needs a distinct id.
        cityAdapter.setHasStableIds(true);
        getBinding().contentInclude.recyclerView.setAdapter(cityAdapter);
        getBinding().contentInclude.recyclerView.setPadding(0,0,0,0);
    }
    private void handleCitiesResult(DataSource<CitiesResponse> response) {
        // Success with a body fills the list and then marks the stored city. A null body or any
        // other status goes to handleDataSource, then sets state 4 for NO_INTERNET and 3 for
        // anything else.
        if (response.status == DataSource.Status.SUCCESS && response.data != null) {
            List<City> result = response.data.getResult();
            showCities(result);
            selectCurrentCity();
        } else {
            handleDataSource(response);
            getViewModel().setErrorCode(response.status == DataSource.Status.NO_INTERNET ? 4 : 3);
        }
    }
    /**
     * Copies the area's id and both names into the stored country, saves it and closes the screen.
     * It only runs after loadArea, which is called only when the city changed.
     */
    private void onAreaLoaded(Area area) {
        Country country = preferences.getCountryInfo();
        country.setAreaID(area.getId());
        country.setAreaNameEn(area.getNameEn());
        country.setAreaNameAr(area.getNameAr());
        preferences.setCountryInfo(country);
        finish();
    }

    private void onCityConfirm(Void response) {
        // onCitySelected saves every pick straight to preferences, so a different id here means
        // the user chose another city. Example: with snapshot city 5 and stored city 7 the area
        // lookup starts; with stored city 5 the screen simply closes.
        if(savedCountry.getCityID() != preferences.getCountryInfo().getCityID()) {
            getViewModel().loadArea();
        } else {
            finish();
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
    public static void start(Activity activity) {

        activity.startActivity(new Intent(activity, ChangeCityActivity.class));

    }
    private void selectCurrentCity() {
        int index = findSelectedCityIndex();
        // -1 means the stored city is not in the loaded list, so nothing is marked.
        if (index != -1) {
            cities.get(index).setSelected(true);
            cityAdapter.notifyDataSetChanged();
        }
    }
    private void showCities(List<City> cities) {
        // The parameter hides the field of the same name. A null or empty result sets state 3 and
        // leaves the list and the adapter untouched.
        if (cities == null || cities.isEmpty()) {
            getViewModel().setErrorCode(3);
        } else {
            cityAdapter.addItems(cities);
            getViewModel().setErrorCode(2);
            getBinding().contentInclude.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.toolbar);
        setTitle("");
        getBinding().toolbar.tvTitle.setText(getResources().getString(R.string.change_city));
        getBinding().toolbar.btnBack.setOnClickListener(this::onBackClicked);

    }

    @Override
    protected void onBeforeSetup() {
        // The adapter is created before the city request, so handleCitiesResult has one to fill
        // when the result arrives.
        setupToolbar();
        setupRecycler();
        loadCurrentCountry();
    }

    @Override
    public ChangeCityViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ChangeCityViewModel.class);

    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_city;
    }

    @Override
    public void onCitySelected(City city, int position) {
        // Marks the row and saves the city id at once. The area is only updated later, on
        // confirmation.
        cityAdapter.selectCity(position);
        Country country = preferences.getCountryInfo();
        country.setCityID(city.getId());
        preferences.setCountryInfo(country);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is attached only while the activity is started and is removed in onStop.
        // The null check covers an adapter that has not been created yet.
        if(cityAdapter != null)
            cityAdapter.setListener(this);
    }

    @Override
    public void onStop() {
        if(cityAdapter != null)
            cityAdapter.clearListener();
        super.onStop();
    }

    @Override
    protected void onAfterSetup() {
        getViewModel().getCitiesResult().observe(this, this::handleCitiesResult);
        getViewModel().getAreaResult().observe(this, this::onAreaLoaded);
        getViewModel().getRetryEvent().observe(this, this::onCityConfirm);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(getViewModel());
        getBinding().setLifecycleOwner(this);
        getBinding().contentInclude.setViewModel(getViewModel());
        // This snapshot is the baseline for onCityConfirm and must be taken before any city is
        // selected. A recreated activity keeps the snapshot of the instance it replaces.
        Object retained = getLastCustomNonConfigurationInstance();
        savedCountry = retained instanceof Country ? (Country) retained : preferences.getCountryInfo();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Handing the snapshot over keeps the baseline from the first instance, even after that
        // instance has already saved a new city.
        return savedCountry;
    }
}
