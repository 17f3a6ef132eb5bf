/*
 * Pairs a Status with optional data and a message. Each factory fixes the status, and only error
 * carries a message; the others leave it null.
 */
package com.evrivo.glamera.data.model.other;

public class DataSource<T> {
    public final Status status;
    public final T data;
    public final String message;

    public DataSource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> DataSource<T> successFromRemote(T data) {
        return new DataSource<>(Status.SUCCESS, data, null);
    }

    public static <T> DataSource<T> error(String msg, T data) {
        return new DataSource<>(Status.ERROR, data, msg);
    }

    public static <T> DataSource<T> loading(T data) {
        return new DataSource<>(Status.LOADING, data, null);
    }

    /**
     * Only SUCCESS, ERROR and LOADING have factories here; the other statuses need the public
     * constructor.
     */
    public enum Status {
        SUCCESS, ERROR, API_FAIL, LOADING, NO_INTERNET, NO_DATA,NOT_REGISTER
    }

}
