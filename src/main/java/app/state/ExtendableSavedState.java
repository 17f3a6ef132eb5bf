/*
 * Saved view state that carries a map from string keys to Bundles alongside the parent state.
 * writeToParcel writes the parent state, the entry count, all keys and then all Bundles in
 * matching order. The private Parcel constructor reads them back in that same order to rebuild the
 * map, and CREATOR is the entry point for the reading side.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    private ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // The count is read first so the arrays below can be sized before they are filled;
        // readStringArray and readTypedArray fill arrays of that exact length.
        int size = in.readInt();

        String[] keys = new String[size];
        in.readStringArray(keys);
        Bundle[] savedStates = new Bundle[size];
        in.readTypedArray(savedStates, Bundle.CREATOR);

        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            // Keys and Bundles are paired by index, as they were written in the same order.
            this.states.put(keys[i], savedStates[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        int size = this.states.size();
        out.writeInt(size);

        String[] keys = new String[size];
        Bundle[] savedStates = new Bundle[size];

        // Both arrays follow the map's index order, keeping key i matched with Bundle i.
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            savedStates[i] = this.states.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(savedStates, 0);
    }


    public static final Parcelable.Creator<ExtendableSavedState> CREATOR
            = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel source) {
            // Without a loader, null is passed on to AbsSavedState.
            return new ExtendableSavedState(source, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }
}
