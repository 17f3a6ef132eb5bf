/*
 * Decodes incoming binder calls by transaction code into a location result or an availability
 * update and hands them to the subclass.
 */
package location.internal;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Binder side of a location callback; code 1 carries a LocationResult, code 2 a
 * LocationAvailability.
 */
abstract class LocationCallbackStub extends InterfaceStub {
	LocationCallbackStub() {
		super("com.google.android.gms.location.ILocationCallback");
	}

	public abstract void onLocationResult(LocationResult result);

	public abstract void onLocationAvailability(LocationAvailability availability);

	@Override
	protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		switch (code) {
			case 1:
				onLocationResult(ParcelHelper.createTypedObject(data, LocationResult.CREATOR));
				return true;
			case 2:
				onLocationAvailability(ParcelHelper.createTypedObject(data, LocationAvailability.CREATOR));
				return true;
			default:
				return false;
		}
	}
}
