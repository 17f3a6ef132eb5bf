/*
 * Delivers one LocationAvailability to a LocationCallback when handed to a ListenerHolder by
 * LocationCallbackWrapper.
 */
package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
	final LocationAvailability availability;

	/**
	 * The wrapper argument is not kept; only the availability is stored.
	 */
	LocationAvailabilityNotifier(LocationCallbackWrapper wrapper, LocationAvailability availability) {
		this.availability = availability;
	}

	/**
	 * Called by the listener holder with its listener; the cast assumes a LocationCallback.
	 */
	@Override
	public final void notifyListener(Object paramObject) {
		((LocationCallback)paramObject).onLocationAvailability(this.availability);
	}

	/**
	 * Does nothing when the holder reports it could not deliver.
	 */
	@Override
	public final void onNotifyListenerFailed() {}
}
