/*
 * Server answer to an authentication call; Result holds the User it returns.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.User;

public class AuthResponse extends BaseResponse {
    private User Result;

    public User getResult() {
        return Result;
    }
}
