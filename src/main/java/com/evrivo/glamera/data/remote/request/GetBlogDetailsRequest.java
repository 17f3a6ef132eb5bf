/*
 * Body naming one blog entry by the Id given to the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class GetBlogDetailsRequest extends BaseRequest {
    private int Id;

    public GetBlogDetailsRequest(int id) {
        Id = id;
    }
}
