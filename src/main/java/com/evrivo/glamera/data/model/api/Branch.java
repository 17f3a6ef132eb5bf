/*
 * Branch record whose id is held as a String, together with the full address text; both are
 * read-only.
 */
package com.evrivo.glamera.data.model.api;

/**
 * Provider branch in the home and branch lists; Id is the provider id as text.
 */
public class Branch {
    private String Id;
    private String DetailedAddress;

    public String getId() {
        return Id;
    }

    public String getDetailedAddress() {
        return DetailedAddress;
    }
}
