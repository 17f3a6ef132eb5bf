/*
 * All five values are fixed by the constructor and there are no setters, so each page needs a new
 * object with the next LastItemId.
 */
package com.evrivo.glamera.data.remote.request;

/**
 * One page of bookings after LastItemId; BookingStatus picks the tab (1 upcoming, 0 pending,
 * 21 history).
 */
public class BookingRequest extends BaseRequest {
    private int PageSize;
    /**
     * PageSize is sent even when PagingEnabled is false.
     */
    private boolean PagingEnabled;
    private int LastItemId;
    private int ClientId;
    private int BookingStatus;

    public BookingRequest(int pageSize, boolean pagingEnabled, int lastItemId, int clientId, int bookingStatus) {
        PageSize = pageSize;
        PagingEnabled = pagingEnabled;
        LastItemId = lastItemId;
        ClientId = clientId;
        BookingStatus = bookingStatus;
    }
}
