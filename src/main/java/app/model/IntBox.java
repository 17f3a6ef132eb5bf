/*
 * Mutable DataModel holding one int, read and written through its accessors.
 */
package app.model;

import contract.DataModel;

public class IntBox implements DataModel {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
