/*
 * Integer response status codes: SUCCESS is 100 and BAD_REQUEST 102.
 */
package com.evrivo.glamera.data.enums;

public class ResponseStatus {

    public static final int SUCCESS = 100;

    public static final int BAD_REQUEST = 102;
}
