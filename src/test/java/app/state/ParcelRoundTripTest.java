/*
 * Writes parcelable state objects into a Parcel and reads them back through their CREATOR. It
 * checks that FlagSet keeps each of its four flags in place and that ExtendableSavedState keeps
 * every keyed Bundle and its super state.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.flags.FlagSet;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelRoundTripTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        // The Parcel comes from a pool and is recycled in finally, even when reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end, so it must be rewound to 0 before reading,
            // or the reader finds no data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void flagSetSurvivesAParcelWithEachFlagInPlace() {
        // Alternating the flags means a read that swaps or shifts neighbouring flags would fail.
        FlagSet flags = new FlagSet(false, true, false, true);
        FlagSet copy = roundTrip(flags, FlagSet.CREATOR);
        // The copy is a new object yet equal to the original, so FlagSet.equals compares flag
        // values.
        assertNotSame(flags, copy);
        assertEquals(flags, copy);
        assertFalse(copy.isAlpha());
        assertTrue(copy.isBeta());
        assertFalse(copy.isGamma());
        assertTrue(copy.getDelta());
        // The default set must also survive a round trip, and it must differ from the flags used
        // above.
        assertEquals(FlagSet.getDefault(), roundTrip(FlagSet.getDefault(), FlagSet.CREATOR));
        assertFalse(FlagSet.getDefault().equals(flags));
    }

    @Test
    public void extendableSavedStateKeepsEveryKeyedBundle() {
        // The copy's super state must come back equal to EMPTY_STATE.
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putInt("count", 3);
        Bundle second = new Bundle();
        second.putString("name", "sheet");
        // The bundles go straight into the states map, each under its own key.
        state.states.put("first", first);
        state.states.put("second", second);

        ExtendableSavedState copy = roundTrip(state, ExtendableSavedState.CREATOR);

        assertEquals(2, copy.states.size());
        assertEquals(3, copy.states.get("first").getInt("count"));
        assertEquals("sheet", copy.states.get("second").getString("name"));
        assertEquals(AbsSavedState.EMPTY_STATE, copy.getSuperState());
        // An empty map must come back empty, not missing.
        assertEquals(0, roundTrip(new ExtendableSavedState(AbsSavedState.EMPTY_STATE), ExtendableSavedState.CREATOR).states.size());
    }
}
