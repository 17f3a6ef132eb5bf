/*
 * A plain holder whose URL is fixed at construction and whose selected flag can change.
 */
package com.evrivo.glamera.utils.gallery_slider;

/**
 * One thumbnail of the gallery strip: the image URL and whether it is the selected one.
 */
public class SliderItem {
    private String url;
    private boolean selected;

    public SliderItem(String url, boolean selected) {
        this.url = url;
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only mutator; ThumbnailsSliderAdapter.setSelectedPosition uses it to leave at most one
     * item selected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
