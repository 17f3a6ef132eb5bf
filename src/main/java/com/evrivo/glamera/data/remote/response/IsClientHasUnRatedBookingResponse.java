/*
 * Server answer whose Result wraps, in PopUpData, a Booking that has no rating yet; reach it
 * through getResult().getNotRatedBooking().
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Booking;

public class IsClientHasUnRatedBookingResponse extends BaseResponse {
    private PopUpData Result;

    public PopUpData getResult() {
        return Result;
    }

    public static class PopUpData {
        private Booking NotRatedBooking;

        public Booking getNotRatedBooking() {
            return NotRatedBooking;
        }
    }
}
