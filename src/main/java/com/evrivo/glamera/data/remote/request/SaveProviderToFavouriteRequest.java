/*
 * Body with a client id, an AccountSetupId and an int Type, all fixed by the constructor. Type is
 * not checked here.
 */
package com.evrivo.glamera.data.remote.request;

public class SaveProviderToFavouriteRequest extends BaseRequest {
    private int ClientId;
    private int AccountSetupId;
    private int Type;

    public SaveProviderToFavouriteRequest(int clientId, int accountSetupId, int type) {
        ClientId = clientId;
        AccountSetupId = accountSetupId;
        Type = type;
    }
}
