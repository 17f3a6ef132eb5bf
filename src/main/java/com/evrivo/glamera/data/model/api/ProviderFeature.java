/*
 * Serializable feature record that can only be built through its constructor. The constructor sets
 * the drawable and the name and leaves Image null.
 */
package com.evrivo.glamera.data.model.api;

import java.io.Serializable;

/**
 * Feature of a provider. Features from the server carry an image; the local health feature
 * carries a drawable instead.
 */
public class ProviderFeature implements Serializable {
    private String Name;
    private String Image;
    /**
     * Integer rather than int, so it can hold null; a caller must check for null before unboxing
     * it to an int.
     */
    private Integer healthDrawable;

    public ProviderFeature(Integer healthDrawable, String name) {
        this.healthDrawable = healthDrawable;
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }

    public Integer getHealthDrawable() {
        return healthDrawable;
    }
}
