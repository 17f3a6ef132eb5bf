/*
 * Holds one location record that combines country, city and area IDs, a country code, an int flag
 * value and names in English and Arabic. The constructors fill nothing, only the code and flag, or
 * the ID, code and country names. Area and city data arrive only through setters. The two
 * localized getters choose between the Arabic and English name from the device's default locale
 * each time they are called.
 */
package com.evrivo.glamera.data.model.other;

import java.util.Locale;

public class Country {
    /**
     * No constructor sets the area and city fields, so they stay 0 or null until their setters are
     * called.
     */
    private int areaID;
    private String areaNameAr;
    private String areaNameEn;
    private int cityID;
    private int countryID;
    private String countryCode;
    private String countryNameAr;
    private String countryNameEn;
    private String countryNameCode;
    private int countryFlag;

    public Country() {
    }

    public Country(String countryCode, int countryFlag) {
        this.countryCode = countryCode;
        this.countryFlag = countryFlag;
    }

    public Country(int countryID, String countryCode, String countryNameEn, String countryNameAr, String countryNameCode) {
        this.countryID = countryID;
        this.countryCode = countryCode;
        this.countryNameEn = countryNameEn;
        this.countryNameAr = countryNameAr;
        this.countryNameCode = countryNameCode;
    }

    public int getAreaID() {
        return areaID;
    }

    /**
     * Reads Locale.getDefault() on every call, so a locale change at runtime changes the result
     * without rebuilding the object. Only language "ar" selects the Arabic name. Any other
     * language, such as "fr", gets the English one. Either name may be null if its setter was
     * never called.
     */
    public String getAreaNameLocalized() {
        if (Locale.getDefault().getLanguage().equals("ar"))
            return areaNameAr;
        else return areaNameEn;
    }

    public int getCityID() {
        return cityID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryFlag() {
        return countryFlag;
    }

    public int getCountryID() {
        return countryID;
    }

    public String getCountryNameCode() {
        return countryNameCode;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    /**
     * Uses the same locale rule as getAreaNameLocalized, applied to the two country names.
     */
    public String getCountryNameLocalized() {
        if (Locale.getDefault().getLanguage().equals("ar"))
            return countryNameAr;
        else return countryNameEn;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public void setAreaNameAr(String areaNameAr) {
        this.areaNameAr = areaNameAr;
    }

    public void setAreaNameEn(String areaNameEn) {
        this.areaNameEn = areaNameEn;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public void setCountryNameAr(String countryNameAr) {
        this.countryNameAr = countryNameAr;
    }

    public void setCountryNameCode(String countryNameCode) {
        this.countryNameCode = countryNameCode;
    }

    public void setCountryNameEn(String countryNameEn) {
        this.countryNameEn = countryNameEn;
    }
}
