/*
 * Serializable image record: a path plus a boolean telling whether it is the main image. Both
 * fields have getters but no setters.
 */
package com.evrivo.glamera.data.model.api;

import java.io.Serializable;

/**
 * Image of a provider or service; the fields are package-visible because Provider and Service read
 * them directly.
 */
public class Image implements Serializable {
    String ImagePath;
    boolean MainFlag;

    public String getImagePath() {
        return ImagePath;
    }

    public boolean isMainFlag() {
        return MainFlag;
    }
}
