/*
 * Body pairing an AccountSetupId with a ClientId, both fixed by the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class GetProviderReviewsRequest extends BaseRequest {
    private int AccountSetupId;
    private int ClientId;

    public GetProviderReviewsRequest(int accountSetupId, int clientId) {
        AccountSetupId = accountSetupId;
        ClientId = clientId;
    }
}
