/*
 * Saved address record: an int Id plus the location, mobile, building, floor and apartment
 * numbers. These are all held as Strings, so values like "3A" or a leading zero survive unchanged.
 */
package com.evrivo.glamera.data.model.api;

/**
 * Saved client address. The fields are package-visible because the parcel adapter reads and
 * writes them directly.
 */
public class UserAddress {
    int Id;
    String Location;
    String Mobile;
    String BuildingNo;
    String FloorNo;
    String ApartmentNo;

    public int getId() {
        return Id;
    }

    public String getLocation() {
        return Location;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getBuildingNo() {
        return BuildingNo;
    }

    public String getFloorNo() {
        return FloorNo;
    }

    public String getApartmentNo() {
        return ApartmentNo;
    }
}
