/*
 * Request body carrying only the Id given to the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class DeleteBookingServiceRequest extends BaseRequest {
    private int Id;

    public DeleteBookingServiceRequest(int id) {
        Id = id;
    }
}
