/*
 * Body carrying one string Key, fixed by the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class GetAboutRequest extends BaseRequest {
    private String Key;

    public GetAboutRequest(String key) {
        Key = key;
    }
}
