/*
 * Server answer that splits bookings into three lists, upcoming, pending and history, each read
 * through its own getter rather than through one Result field.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Booking;
import java.util.List;

public class BookingResponse extends BaseResponse {
    private List<Booking> UpcomingList;
    private List<Booking> PendingList;
    private List<Booking> HistoryList;

    public List<Booking> getUpcomingList() {
        return UpcomingList;
    }

    public List<Booking> getPendingList() {
        return PendingList;
    }

    public List<Booking> getHistoryList() {
        return HistoryList;
    }
}
