/*
 * Business type record with two ids of different types, a String Id and an int DbId, plus a name
 * in Na and an image path; all are read-only.
 */
package com.evrivo.glamera.data.model.api;

/**
 * Business type (salon, spa, ...). Id is used for analytics, DbId for requests and navigation.
 */
public class BusinessType {
    private String Id;
    private int DbId;
    private String Na;
    private String ImagePath;

    public String getId() {
        return Id;
    }

    public int getDbId() {
        return DbId;
    }

    public String getNa() {
        return Na;
    }

    public String getImagePath() {
        return ImagePath;
    }
}
