/*
 * Receives binder calls for a location listener under the listener interface descriptor. It turns
 * transaction code 1 into one onLocationChanged call with the unparcelled Location.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;

/**
 * Binder side of a location listener; code 1 carries one Location.
 */
abstract class LocationListenerStub extends InterfaceStub {
	LocationListenerStub() {
		super("com.google.android.gms.location.ILocationListener");
	}

	public abstract void onLocationChanged(Location location);

	@Override
	protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		// Returning false reports this transaction as not handled here, and nothing is written to
		// the reply.
		if (code != 1) {
			return false;
		}
		// The Location is null when the sender wrote a zero presence flag.
		onLocationChanged(ParcelHelper.createTypedObject(data, Location.CREATOR));
		return true;
	}
}
