/*
 * Body with an IsFavorite flag and a client id, both fixed by the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class GetFavouriteServicesRequest extends BaseRequest {
    private boolean IsFavorite;
    private int ClientId;

    public GetFavouriteServicesRequest(boolean isFavorite, int clientId) {
        IsFavorite = isFavorite;
        ClientId = clientId;
    }
}
