/*
 * Address list body filled only through setters: app id, client id, device type and the visibility
 * flag. Unset values stay 0 or false.
 */
package com.evrivo.glamera.data.remote.request;

public class GetUserAddressesRequest extends BaseRequest {
    private int AppId;
    private int ClientId;
    private int Device_type;
    private boolean VisibleToGlamera;

    public void setAppId(int appId) {
        AppId = appId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    public void setDevice_type(int device_type) {
        Device_type = device_type;
    }

    public void setVisibleToGlamera(boolean visibleToGlamera) {
        VisibleToGlamera = visibleToGlamera;
    }
}
