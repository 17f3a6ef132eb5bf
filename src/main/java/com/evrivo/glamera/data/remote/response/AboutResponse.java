/*
 * Server answer whose Result holds the about-app data, beside the inherited State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.AboutApp;

public class AboutResponse extends BaseResponse {
    private AboutApp Result;

    public AboutApp getResult() {
        return Result;
    }
}
