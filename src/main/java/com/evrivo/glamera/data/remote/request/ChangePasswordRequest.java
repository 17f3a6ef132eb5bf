/*
 * Body carrying the old password, the new one and its confirmation as plain strings. Nothing here
 * compares NewPassword with ConfirmPassword, so any match check has to happen before sending.
 */
package com.evrivo.glamera.data.remote.request;

public class ChangePasswordRequest extends BaseRequest {
    private String OldPassword;
    private String NewPassword;
    private String ConfirmPassword;

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }
}
