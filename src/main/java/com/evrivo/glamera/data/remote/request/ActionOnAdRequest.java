/*
 * Request body carrying one ad id, fixed by the constructor.
 */
package com.evrivo.glamera.data.remote.request;

public class ActionOnAdRequest extends BaseRequest {
    private int AdId;

    public ActionOnAdRequest(int adId) {
        AdId = adId;
    }
}
