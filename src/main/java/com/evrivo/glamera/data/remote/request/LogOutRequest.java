/*
 * Body with user id and device id strings, set through setters and null until set.
 */
package com.evrivo.glamera.data.remote.request;

public class LogOutRequest extends BaseRequest {
    private String UserId;
    private String DeviceId;

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
