/*
 * The type is fixed by the constructor, and no check here limits it to those values.
 */
package com.evrivo.glamera.data.remote.request;

/**
 * Sort options of one list: 1 services, 2 providers.
 */
public class GetSortByOptionsRequest extends BaseRequest {
    private int Type;

    public GetSortByOptionsRequest(int type) {
        Type = type;
    }
}
