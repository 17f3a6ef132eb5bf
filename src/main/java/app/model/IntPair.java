/*
 * Mutable pair of ints built on IntModelBase; the accessors read and write the two fields with no
 * validation.
 */
package app.model;

public class IntPair extends IntModelBase {

    private int first;
    private int second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

}
