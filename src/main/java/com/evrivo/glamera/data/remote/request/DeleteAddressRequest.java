/*
 * Request body carrying only the Id given to the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class DeleteAddressRequest extends BaseRequest {
    private int Id;

    public DeleteAddressRequest(int id) {
        Id = id;
    }
}
