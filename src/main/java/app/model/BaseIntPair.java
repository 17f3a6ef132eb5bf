/*
 * Mutable DataModel holding two ints; each getter returns its field and each setter overwrites it,
 * with no checks.
 */
package app.model;

import contract.DataModel;

public class BaseIntPair implements DataModel {

    private int second;
    private int first;

    public int getSecond() {
        return this.second;
    }

    public int getFirst() {
        return this.first;
    }

    public void setSecond(int val) {
        this.second = val;
    }

    public void setFirst(int val) {
        this.first = val;
    }

}
