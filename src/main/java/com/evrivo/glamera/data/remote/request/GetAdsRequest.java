/*
 * AdZone is fixed at construction, and the rest come through setters.
 */
package com.evrivo.glamera.data.remote.request;

/**
 * Ads of one zone (1 provider details, 2 home), optionally for one business type.
 */
public class GetAdsRequest extends BaseRequest {
    private int AdZone;
    /**
     * BusinessTypeId is an Integer, so it can stay null for no business type, unlike ClientId,
     * which defaults to 0.
     */
    private Integer BusinessTypeId;
    private int ClientId;

    public GetAdsRequest(int adZone) {
        AdZone = adZone;
    }

    public void setBusinessTypeId(Integer businessTypeId) {
        BusinessTypeId = businessTypeId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }
}
