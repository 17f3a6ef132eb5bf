/*
 * Body carrying only the PagingEnabled flag, chosen when the object is built.
 */
package com.evrivo.glamera.data.remote.request;

public class GetCancellationReasonsRequest extends BaseRequest {
    private boolean PagingEnabled;

    public GetCancellationReasonsRequest(boolean pagingEnabled) {
        PagingEnabled = pagingEnabled;
    }
}
