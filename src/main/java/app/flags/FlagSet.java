/*
 * Immutable, parcelable set of four boolean flags, compared and hashed by value. Instances come
 * from the public constructor, from getDefault(), or from a Parcel through CREATOR. CREATOR reads
 * one byte per flag, in the same order writeToParcel writes them.
 */
package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagSet implements Parcelable {

    /**
     * Shared default with alpha, beta and gamma on and delta off. Every field is final, so callers
     * receiving this single instance cannot change it.
     */
    private static final FlagSet DEFAULT = new FlagSet(true, true, true,false);

    public static final Parcelable.Creator<FlagSet> CREATOR = new Parcelable.Creator<FlagSet>() {
        @Override
        public FlagSet createFromParcel(Parcel source) {
            return new FlagSet(source);
        }

        @Override
        public FlagSet[] newArray(int size) {
            return new FlagSet[size];
        }
    };

    /**
     * Must read alpha, beta, gamma and delta in exactly the order writeToParcel writes them. Any
     * nonzero byte counts as true, and adding a flag means changing both methods together.
     */
    protected FlagSet(Parcel in) {
        this.flagAlpha = in.readByte() != 0;
        this.flagBeta = in.readByte() != 0;
        this.flagGamma = in.readByte() != 0;
        flagDelta = in.readByte() != 0;
    }

    public FlagSet(boolean flagAlpha, boolean flagBeta, boolean flagGamma,boolean flagDelta) {
        this.flagAlpha = flagAlpha;
        this.flagBeta = flagBeta;
        this.flagGamma = flagGamma;
        this.flagDelta = flagDelta;
    }

    private final boolean flagAlpha;
    private final boolean flagBeta;
    private final boolean flagGamma;
    private final boolean flagDelta;

    public boolean getDelta() {
        return flagDelta;
    }

    public static FlagSet getDefault() {
        return DEFAULT;
    }

    public boolean isGamma() {
        return flagGamma;
    }

    public boolean isBeta() {
        return flagBeta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isAlpha() {
        return flagAlpha;
    }

    /**
     * Requires the exact same class; a subclass instance never compares equal.
     */
    @Override
    public boolean equals( Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final FlagSet flagSet = (FlagSet) o;

        if (flagAlpha != flagSet.flagAlpha) return false;
        if (flagBeta != flagSet.flagBeta) return false;
        if (flagGamma != flagSet.flagGamma) return false;
        return flagDelta == flagSet.flagDelta;
    }

    /**
     * Folds the flags as 0 or 1 values weighted by powers of 31. For DEFAULT (1, 1, 1, 0) the
     * steps give 1, 32, 993, then 30783.
     */
    @Override
    public int hashCode() {
        int result = (flagAlpha ? 1 : 0);
        result = 31 * result + (flagBeta ? 1 : 0);
        result = 31 * result + (flagGamma ? 1 : 0);
        result = 31 * result + (flagDelta ? 1 : 0);
        return result;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeByte( this.flagAlpha ? (byte) 1 : 0);
        dest.writeByte( this.flagBeta ? (byte) 1 : 0);
        dest.writeByte( this.flagGamma ? (byte) 1 : 0);
        dest.writeByte( this.flagDelta ? (byte) 1 : 0);
    }

}
