/*
 * Body carrying only the client id given to the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class GetIsClientHasUnRatedBookingRequest extends BaseRequest {
    private int ClientId;

    public GetIsClientHasUnRatedBookingRequest(int clientId) {
        ClientId = clientId;
    }
}
