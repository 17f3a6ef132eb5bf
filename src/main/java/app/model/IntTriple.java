/*
 * Mutable DataModel holding three ints; the accessors read and write the fields directly with no
 * validation, and a field that was never set reads as zero, Java's default for int.
 */
package app.model;

import contract.DataModel;

public class IntTriple implements DataModel {
    private int first;
    private int second;
    private int third;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public void setFirst(int val) {
        this.first = val;
    }

    public void setSecond(int val) {
        this.second = val;
    }

    public void setThird(int val) {
        this.third = val;
    }
}
