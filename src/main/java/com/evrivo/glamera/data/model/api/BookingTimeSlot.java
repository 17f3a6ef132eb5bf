/*
 * Time slot record that keeps the value and its label side by side. It adds two fields with
 * setters, so a list screen can mark the picked slot on the object itself.
 */
package com.evrivo.glamera.data.model.api;

/**
 * One bookable slot: Time is the 24 hour value sent back, Hour the text shown. isSelected and
 * adapterID are local list state.
 */
public class BookingTimeSlot {
    private String Time;
    private String Hour;
    private boolean isSelected;
    private int adapterID;

    public String getTime() {
        return Time;
    }

    public String getHour() {
        return Hour;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getAdapterID() {
        return adapterID;
    }

    /**
     * Stores whatever id the caller passes; nothing here checks it against a list size or for
     * duplicates.
     */
    public void setAdapterID(int adapterID) {
        this.adapterID = adapterID;
    }
}
