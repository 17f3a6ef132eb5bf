/*
 * Profile update body. The UserId, a string, is fixed by the constructor. User name, email and
 * image are set afterwards, and any of them left unset stays null.
 */
package com.evrivo.glamera.data.remote.request;

public class EditProfileRequest extends BaseRequest {
    private String UserId;
    private String UserName;
    private String Email;
    private String Image;

    public EditProfileRequest(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setImage(String image) {
        Image = image;
    }
}
