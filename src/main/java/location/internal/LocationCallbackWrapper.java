/*
 * Receives location results and availability changes as a LocationCallbackStub. Each one is
 * wrapped in a notifier, which the ListenerHolder then runs against its LocationCallback.
 */
package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

final class LocationCallbackWrapper extends LocationCallbackStub {
	private final ListenerHolder<LocationCallback> listenerHolder;

	LocationCallbackWrapper(ListenerHolder<LocationCallback> listenerHolder) {
		this.listenerHolder = listenerHolder;
	}

	@Override
	public final void onLocationResult(LocationResult locationResult) {
		// Delivery goes through the holder, which invokes the notifier with its listener rather
		// than this method calling the callback.
		this.listenerHolder.notifyListener(new LocationResultNotifier(this, locationResult));
	}

	@Override
	public final void onLocationAvailability(LocationAvailability locationAvailability) {
		this.listenerHolder.notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
	}
}
