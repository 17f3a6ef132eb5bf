/*
 * Body carrying only a string Type, fixed by the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class GetTagsRequest extends BaseRequest {
    private String Type;

    public GetTagsRequest(String type) {
        Type = type;
    }
}
