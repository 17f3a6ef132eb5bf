/*
 * Device registration body filled through setters: user and device ids, device type and version
 * strings, the push token and an int VersionCode. Nothing is checked here. Unset strings stay null
 * and VersionCode stays 0.
 */
package com.evrivo.glamera.data.remote.request;

public class PushDeviceTokenRequest extends BaseRequest {
    private String UserId;
    private String DeviceId;
    private String DeviceType;
    private String DeviceVersion;
    private String Token;
    private int VersionCode;

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        DeviceVersion = deviceVersion;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }
}
