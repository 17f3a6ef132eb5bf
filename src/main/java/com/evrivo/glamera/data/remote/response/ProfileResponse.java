/*
 * Server answer holding a Profile in Result; unlike most answers here, Result can also be replaced
 * through setResult.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Profile;

public class ProfileResponse extends BaseResponse {
    private Profile Result;

    public Profile getResult() {
        return Result;
    }

    public void setResult(Profile result) {
        Result = result;
    }
}
