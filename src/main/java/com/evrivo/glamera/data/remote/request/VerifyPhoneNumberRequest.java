/*
 * Holds a phone number with its verification code, both whole in Code and one digit per field from
 * First to Sixth, plus a flag for whether a new code may be requested.
 */
package com.evrivo.glamera.data.remote.request;

/**
 * Phone number and the code typed digit by digit; Code is built from the first four digits.
 */
public class VerifyPhoneNumberRequest extends BaseRequest {
    private String PhoneNumber;
    /**
     * Set as a whole through setCode; nothing in this class joins the digit fields into it, so the
     * caller keeps Code and the digit fields in step.
     */
    private String Code;
    private String First;
    private String Second;
    private String Third;
    private String Forth;
    /**
     * Fifth and Sixth have setters but no getters, so they can be written here but not read back.
     */
    private String Fifth;
    private String Sixth;
    private boolean CanResend;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getFirst() {
        return First;
    }

    public void setFirst(String first) {
        First = first;
    }

    public String getSecond() {
        return Second;
    }

    public void setSecond(String second) {
        Second = second;
    }

    public String getThird() {
        return Third;
    }

    public void setThird(String third) {
        Third = third;
    }

    public String getForth() {
        return Forth;
    }

    public void setForth(String forth) {
        Forth = forth;
    }

    public void setFifth(String fifth) {
        Fifth = fifth;
    }

    public void setSixth(String sixth) {
        Sixth = sixth;
    }

    /**
     * Read as canResend, not getCanResend or isCanResend.
     */
    public boolean canResend() {
        return CanResend;
    }

    public void setCanResend(boolean canResend) {
        CanResend = canResend;
    }
}
