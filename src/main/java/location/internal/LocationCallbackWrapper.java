package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import locationapi.LocationUpdateCallback;

final class LocationCallbackWrapper extends com.google.android.gms.location.d_2 {
	private ListenerHolder<LocationUpdateCallback> listenerHolder;

	/**
	 * Results and availability changes both go through the holder, which decides where the
	 * callback runs.
	 */
	@Override
	public final void U(LocationResult locationResult) {
		this.listenerHolder.notifyListener(new LocationResultNotifier(this, locationResult));
	}

	@Override
	public final void s0(LocationAvailability locationAvailability) {
		this.listenerHolder.notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
	}
}
