/*
 * Request body for one address: the owning client id, app and device fields, a visibility flag,
 * coordinates and the text parts of the address. The constructor sets only ClientId. Every other
 * field is filled through setters before the object is sent, and any field left unset stays 0,
 * false or null.
 */
package com.evrivo.glamera.data.remote.request;

public class AddNewAddressRequest extends BaseRequest {
    private int ClientId;
    private int AppId;
    private int Device_type;
    private boolean VisibleToGlamera;
    /**
     * Latitude and Longitude are doubles with no range check here, and an unset pair reads 0.0,
     * 0.0.
     */
    private double Latitude;
    private double Longitude;
    private String Location;
    private String Street;
    /**
     * BuildingNo, FloorNo and ApartmentNo are strings, so values that are not plain numbers pass
     * through unchanged.
     */
    private String BuildingNo;
    private String FloorNo;
    private String ApartmentNo;
    private String Mobile;

    /**
     * ClientId can still be replaced later through setClientId.
     */
    public AddNewAddressRequest(int clientId) {
        ClientId = clientId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    public void setAppId(int appId) {
        AppId = appId;
    }

    public void setDevice_type(int device_type) {
        Device_type = device_type;
    }

    public void setVisibleToGlamera(boolean visibleToGlamera) {
        VisibleToGlamera = visibleToGlamera;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getBuildingNo() {
        return BuildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        BuildingNo = buildingNo;
    }

    public String getFloorNo() {
        return FloorNo;
    }

    public void setFloorNo(String floorNo) {
        FloorNo = floorNo;
    }

    public String getApartmentNo() {
        return ApartmentNo;
    }

    public void setApartmentNo(String apartmentNo) {
        ApartmentNo = apartmentNo;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
