package location.internal;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

final class LocationNotifier implements ListenerHolder.Notifier {
	final Location location;

	LocationNotifier(LocationListenerWrapper wrapper, Location location) {
		this.location = location;
	}

	/**
	 * Called by the listener holder; the cast assumes the holder wraps a LocationListener.
	 */
	@Override
	public final void notifyListener(Object paramObject) {
		((LocationListener)paramObject).onLocationChanged(this.location);
	}

	@Override
	public final void onNotifyListenerFailed() {}
}
