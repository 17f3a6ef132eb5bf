/*
 * City with an int id and a name, both set by the constructor and never changed afterwards. Only
 * the selection flag has a setter, and toString returns the bare name, so a null name would print
 * as null.
 */
package com.evrivo.glamera.data.model.api;

public class City {
    private int Id;
    private String Name;
    private boolean isSelected;

    public City(int id, String name) {
        Id = id;
        Name = name;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /** The city spinners' ArrayAdapter shows this text. */
    @Override
    public String toString() {
        return Name;
    }
}
