/*
 * Mutable holder that bundles a country's city list with its CountryDetails row. Both start null
 * and change only through the setters, which keep the references they are given.
 */
package com.evrivo.glamera.data.model.other;

import com.evrivo.glamera.data.model.api.City;
import com.evrivo.glamera.data.model.api.CountryDetails;
import java.util.List;

public class CountryInfo {
    private List<City> cities;
    private CountryDetails countryDetails;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public CountryDetails getCountryDetails() {
        return countryDetails;
    }

    public void setCountryDetails(CountryDetails countryDetails) {
        this.countryDetails = countryDetails;
    }
}
