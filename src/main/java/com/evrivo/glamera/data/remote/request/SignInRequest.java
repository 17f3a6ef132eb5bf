/*
 * Body carrying only a Username string, null until setUsername runs.
 */
package com.evrivo.glamera.data.remote.request;

public class SignInRequest extends BaseRequest {
    private String Username;

    public void setUsername(String username) {
        Username = username;
    }
}
