/*
 * Page query body for one AccountSetupId. The constructor takes pageSize before pageNumber, so
 * swapping the two silently asks for the wrong page.
 */
package com.evrivo.glamera.data.remote.request;

public class GetProviderPackagesRequest extends BaseRequest {
    private int AccountSetupId;
    private int PageSize;
    private int PageNumber;

    public GetProviderPackagesRequest(int accountSetupId, int pageSize, int pageNumber) {
        AccountSetupId = accountSetupId;
        PageSize = pageSize;
        PageNumber = pageNumber;
    }
}
