/*
 * Body carrying only a LastItemId, fixed by the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class GetBlogRequest extends BaseRequest {
    private int LastItemId;

    public GetBlogRequest(int lastItemId) {
        LastItemId = lastItemId;
    }
}
