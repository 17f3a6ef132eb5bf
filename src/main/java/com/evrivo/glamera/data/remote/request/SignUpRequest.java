/*
 * Collects sign-up details sent as a request body: device identity, a token, the phone number in
 * two parts, a user name, and first and last names. Getters and setters map one to one onto
 * fields, except getPhoneNumberWithCode, which derives a combined number from two of them.
 */
package com.evrivo.glamera.data.remote.request;

public class SignUpRequest extends BaseRequest {
    private String CountryCode;
    private String DeviceId;
    private String DeviceType;
    private String FBToken;
    private String MobileNumber;
    private String UserName;

    private String fristName;
    private String lastName;

    public String getCountryCode() {
        return CountryCode;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getFBToken() {
        return FBToken;
    }

    public String getFristName() {
        return fristName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    /**
     * Joins the two parts with no separator, so CountryCode "+9" and MobileNumber "123" give
     * "+9123". A null part becomes the text "null" through string concatenation, so an unset
     * CountryCode with "123" gives "null123". Nothing is trimmed or checked.
     */
    public String getPhoneNumberWithCode()
    {
        return CountryCode+MobileNumber;
    }

    public String getUserName() {
        return UserName;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    /**
     * The parameter shadows the field, so the assignment needs this.
     */
    public void setFBToken(String FBToken) {
        this.FBToken = FBToken;
    }

    public void setFristName(String fristName) {
        this.fristName = fristName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }


}
