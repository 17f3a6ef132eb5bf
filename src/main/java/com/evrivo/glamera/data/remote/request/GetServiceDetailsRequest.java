/*
 * Body naming a client and a service Id. Both are fixed, and only Id can be read back.
 */
package com.evrivo.glamera.data.remote.request;

public class GetServiceDetailsRequest extends BaseRequest {
    private int ClientId;
    private int Id;

    public GetServiceDetailsRequest(int clientId, int id) {
        ClientId = clientId;
        Id = id;
    }

    public int getId() {
        return Id;
    }
}
