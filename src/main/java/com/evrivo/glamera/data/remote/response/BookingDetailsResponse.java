/*
 * Server answer for one booking; unlike most answers here, the booking sits in BookingDetails, not
 * Result.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Booking;

public class BookingDetailsResponse extends BaseResponse {
    private Booking BookingDetails;

    public Booking getBookingDetails() {
        return BookingDetails;
    }
}
