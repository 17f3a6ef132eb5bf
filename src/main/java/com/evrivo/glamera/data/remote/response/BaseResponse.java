/*
 * State and Message have getters but no setters, so nothing in this class or its subclasses
 * assigns them.
 */
package com.evrivo.glamera.data.remote.response;

/**
 * Envelope of every answer: State 100 means success, any other State comes with a Message to
 * show.
 */
public class BaseResponse {
    private int State;
    private String Message;

    public int getState() {
        return State;
    }

    public String getMessage() {
        return Message;
    }
}
