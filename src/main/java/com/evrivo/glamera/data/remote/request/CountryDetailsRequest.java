/*
 * Country lookup body that can be built empty or with a Code. MasterCodeId is a string here, and
 * PagingEnabled stays false unless it is set.
 */
package com.evrivo.glamera.data.remote.request;

public class CountryDetailsRequest extends BaseRequest {
    private String Code;
    private String MasterCodeId;
    private boolean PagingEnabled;

    /**
     * Leaves Code null.
     */
    public CountryDetailsRequest() {
    }

    public CountryDetailsRequest(String code) {
        Code = code;
    }

    public void setMasterCodeId(String masterCodeId) {
        MasterCodeId = masterCodeId;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        PagingEnabled = pagingEnabled;
    }
}
