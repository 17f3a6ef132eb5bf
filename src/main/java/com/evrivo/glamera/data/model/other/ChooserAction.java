/*
 * Immutable pair of a display name and an int type code, both fixed by the constructor; the code's
 * meaning is left to callers.
 */
package com.evrivo.glamera.data.model.other;

public class ChooserAction {
    private String name;
    private int type;

    public ChooserAction(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
