/*
 * Response wrapping the SingleHourSlots list of booking time slots, exposed through getHourSlots.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.BookingTimeSlot;

import java.util.List;

public class BookingTimeSlotsResponse extends BaseResponse {

    private List<BookingTimeSlot> SingleHourSlots;

    /**
     * Null if the reply omits SingleHourSlots.
     */
    public List<BookingTimeSlot> getHourSlots() {
        return SingleHourSlots;
    }
}
