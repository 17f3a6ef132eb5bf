/*
 * Serializable employee record. Id, name and image path are read-only, and the selection flag has
 * a setter. The flag is not transient, so serializing an employee also carries its current
 * selection.
 */
package com.evrivo.glamera.data.model.api;

import java.io.Serializable;

public class Employee implements Serializable {
    private int Id;
    private String Name;
    private String ImagePath;
    private boolean isSelected;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
