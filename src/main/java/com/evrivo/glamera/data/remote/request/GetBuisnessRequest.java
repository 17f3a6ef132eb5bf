/*
 * Body with one int MasterCodeId, which stays 0 unless it is set.
 */
package com.evrivo.glamera.data.remote.request;

public class GetBuisnessRequest extends BaseRequest {
    private int MasterCodeId;

    public void setMasterCodeId(int masterCodeId) {
        MasterCodeId = masterCodeId;
    }
}
