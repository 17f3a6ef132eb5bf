/*
 * Request body holding one account setup id, fixed at construction with no setter.
 */
package com.evrivo.glamera.data.remote.request;

public class GetProviderEmployeesRequest extends BaseRequest{

    private int AccountSetupId;

    public GetProviderEmployeesRequest(int accountSetupId) {
        AccountSetupId = accountSetupId;
    }
}
