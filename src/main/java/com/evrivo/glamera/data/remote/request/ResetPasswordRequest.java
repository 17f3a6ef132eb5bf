/*
 * Plain holder for a mobile number and a new password given twice, each stored exactly as passed
 * in.
 */
package com.evrivo.glamera.data.remote.request;

public class ResetPasswordRequest extends BaseRequest {

    private String ConfirmPassword;
    private String MobileNumber;
    private String NewPassword;

    public String getConfirmPassword() {
        return ConfirmPassword;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    /**
     * No comparison with NewPassword is made in this class, so the two values may differ.
     */
    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
