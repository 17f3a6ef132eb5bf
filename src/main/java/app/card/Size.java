/*
 * An immutable width/height pair. Its ordering ignores orientation and puts larger sizes first
 * when sorted.
 */
package app.card;

public class Size implements Comparable<Size> {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns -1 only when both the longer and the shorter side exceed the other size's. For
     * example, 1920x1080 sorts before 1280x720, but 1920x1080 against 1280x1440 returns 0 because
     * the sides disagree.
     */
    @Override
    public int compareTo(Size another) {
        if (Math.max(width, height) > Math.max(another.width, another.height) &&
                Math.min(width, height) > Math.min(another.width, another.height)){
            return -1;
        } else if (Math.max(width, height) < Math.max(another.width, another.height) &&
                Math.min(width, height) < Math.min(another.width, another.height)){
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || Size.class != o.getClass()) {
            return false;
        } else {
            Size oSize = (Size)o;
            return this.width != oSize.width?false:this.height == oSize.height;
        }
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal sizes always share a hash.
        return this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
