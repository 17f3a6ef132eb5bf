/*
 * Extends BaseIntPair with a third int and its accessors.
 */
package app.model;

public class TripleIntPair extends BaseIntPair {

    private int third;

    public int getThird() {
        return third;
    }

    public void setThird(int third) {
        this.third = third;
    }
}
