/*
 * Request body carrying a master code id and a coordinate pair, fixed at construction with no
 * setters.
 */
package com.evrivo.glamera.data.remote.request;

public class GetAreasRequest extends BaseRequest {

    private int masterCodeId;
    /**
     * Boxed Doubles, so either coordinate may be null.
     */
    private Double Lat;
    private Double Lng;

    public GetAreasRequest(int masterCodeId,Double lat,Double lng) {
        this.masterCodeId = masterCodeId;
        Lat=lat;
        Lng=lng;
    }


}
