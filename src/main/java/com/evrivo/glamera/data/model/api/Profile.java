/*
 * Read-only profile record with name, image path, mobile number and country code, all held as
 * Strings. The number and the country code are kept as two separate values.
 */
package com.evrivo.glamera.data.model.api;

public class Profile {
    private String Name;
    private String ImagePath;
    private String MobileNumber;
    private String CountryCode;

    public String getName() {
        return Name;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getCountryCode() {
        return CountryCode;
    }
}
