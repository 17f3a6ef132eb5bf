/*
 * Booking report reason with an int DbId and a localized label. isSelected is the only writable
 * field, so a picker can mark the chosen reason on the object itself.
 */
package com.evrivo.glamera.data.model.api;

public class ReportBookingReasons {
    private int DbId;
    private String LocalizedName;
    private boolean isSelected;

    public int getDbId() {
        return DbId;
    }

    public String getLocalizedName() {
        return LocalizedName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
