/*
 * Body pairing a ClientId with an AccountSetupId, both fixed by the constructor with no way to
 * change them.
 */
package com.evrivo.glamera.data.remote.request;

public class DeleteProviderFromFavouriteRequest extends BaseRequest {
    private int ClientId;
    private int AccountSetupId;

    public DeleteProviderFromFavouriteRequest(int clientId, int accountSetupId) {
        ClientId = clientId;
        AccountSetupId = accountSetupId;
    }
}
