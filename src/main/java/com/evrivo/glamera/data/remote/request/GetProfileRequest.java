/*
 * Body carrying only the client id given to the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class GetProfileRequest extends BaseRequest {
    private int ClientId;

    public GetProfileRequest(int clientId) {
        ClientId = clientId;
    }
}
