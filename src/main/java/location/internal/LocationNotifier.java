package location.internal;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

import locationapi.LocationUpdateListener;

final class LocationNotifier implements ListenerHolder.Notifier {
	final Location location;

	LocationNotifier(LocationListenerWrapper wrapper, Location location) {
		this.location = location;
	}

	/**
	 * Called by the listener holder; the cast assumes the holder wraps a LocationUpdateListener.
	 */
	@Override
	public final void notifyListener(Object paramObject) {
		((LocationUpdateListener)paramObject).onLocationChanged(this.location);
	}

	@Override
	public final void onNotifyListenerFailed() {}
}
