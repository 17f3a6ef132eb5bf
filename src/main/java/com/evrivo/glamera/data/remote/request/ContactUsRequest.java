/*
 * Contact message body. The Type is fixed by the constructor, while sender name, mobile number,
 * department email and message text are set and read through accessors.
 */
package com.evrivo.glamera.data.remote.request;

public class ContactUsRequest extends BaseRequest {
    /**
     * Type has no setter, so changing it needs a new object.
     */
    private String Type;
    private String SenderName;
    private String MobileNumber;
    private String DeptEmail;
    private String Message;

    /**
     * The other four fields start null until their setters run.
     */
    public ContactUsRequest(String type) {
        Type = type;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getDeptEmail() {
        return DeptEmail;
    }

    public void setDeptEmail(String deptEmail) {
        DeptEmail = deptEmail;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
