/*
 * Body carrying only the AccountSetupId given to the constructor, with no setters.
 */
package com.evrivo.glamera.data.remote.request;

public class GetProviderWorkingTimesRequest extends BaseRequest {
    private int AccountSetupId;

    public GetProviderWorkingTimesRequest(int accountSetupId) {
        AccountSetupId = accountSetupId;
    }
}
