/*
 * Body with one phone number string, given to the constructor or set later. The no-argument form
 * leaves it null until setPhoneNumber runs.
 */
package com.evrivo.glamera.data.remote.request;

public class ResendVerificationCodeRequest extends BaseRequest {
    private String PhoneNumber;

    public ResendVerificationCodeRequest() {
    }

    public ResendVerificationCodeRequest(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
