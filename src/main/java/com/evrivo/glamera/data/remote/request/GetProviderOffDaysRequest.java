/*
 * Body carrying only the AccountSetupId given to the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class GetProviderOffDaysRequest extends BaseRequest {
    private int AccountSetupId;

    public GetProviderOffDaysRequest(int accountSetupId) {
        AccountSetupId = accountSetupId;
    }
}
