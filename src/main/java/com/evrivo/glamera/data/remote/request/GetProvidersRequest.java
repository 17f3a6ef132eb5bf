/*
 * Body with an IsFavorite flag and a client id, both fixed at construction.
 */
package com.evrivo.glamera.data.remote.request;

public class GetProvidersRequest extends BaseRequest {
    private boolean IsFavorite;
    private int ClientId;

    public GetProvidersRequest(boolean isFavorite, int clientId) {
        IsFavorite = isFavorite;
        ClientId = clientId;
    }
}
