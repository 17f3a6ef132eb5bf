/*
 * Wraps one text value fetched by key, read through its single getter.
 */
package com.evrivo.glamera.data.model.api;

/**
 * Text resource returned for a key, e.g. the HTML shown on the about pages.
 */
public class AboutApp {
    private String Value;

    public String getValue() {
        return Value;
    }
}
