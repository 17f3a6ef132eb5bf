/*
 * Body pairing a client id with a service id, both fixed by the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class SaveServiceToFavouriteRequest extends BaseRequest {
    private int ClientId;
    private int ServiceId;

    public SaveServiceToFavouriteRequest(int clientId, int serviceId) {
        ClientId = clientId;
        ServiceId = serviceId;
    }
}
