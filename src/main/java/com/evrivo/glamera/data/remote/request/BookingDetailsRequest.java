/*
 * Request body naming a single booking by the Id given to the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class BookingDetailsRequest extends BaseRequest {
    private int Id;

    public BookingDetailsRequest(int id) {
        Id = id;
    }
}
