/*
 * Server answer that returns a Booking object in Result, in addition to the State and Message
 * every answer has.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Booking;

/**
 * Result holds the Id of the new or updated booking.
 */
public class CreateBookingResponse extends BaseResponse {
    private Booking Result;

    public Booking getResult() {
        return Result;
    }
}
