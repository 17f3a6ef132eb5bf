/*
 * Service entry of a package: a name and a booking length in minutes as an int, both read-only
 * through getters.
 */
package com.evrivo.glamera.data.model.api;

/**
 * Service inside a package. The fields are package-visible because the parcel adapter reads and
 * writes them directly.
 */
public class PackageService {
    String Name;
    int BookingMinutes;

    public String getName() {
        return Name;
    }

    public int getBookingMinutes() {
        return BookingMinutes;
    }
}
