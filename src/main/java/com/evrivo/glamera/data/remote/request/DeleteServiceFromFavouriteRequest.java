/*
 * Body pairing a client id with a service id, both fixed by the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class DeleteServiceFromFavouriteRequest extends BaseRequest {
    private int ClientId;
    private int ServiceId;

    public DeleteServiceFromFavouriteRequest(int clientId, int serviceId) {
        ClientId = clientId;
        ServiceId = serviceId;
    }
}
