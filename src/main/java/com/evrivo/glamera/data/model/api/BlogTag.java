/*
 * Blog category with its name in Na and an image path; isSelected has a getter but no setter in
 * this class.
 */
package com.evrivo.glamera.data.model.api;

/**
 * Blog category; isSelected is local list state.
 */
public class BlogTag {
    private String Na;
    private String ImagePath;
    private boolean isSelected;

    public String getNa() {
        return Na;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
