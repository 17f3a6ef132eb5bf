/*
 * Binder-side LocationListener stub that forwards each location to the held listener through its
 * ListenerHolder.
 */
package location.internal;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

final class LocationListenerWrapper extends LocationListenerStub {
	private final ListenerHolder<LocationListener> listenerHolder;

	LocationListenerWrapper(ListenerHolder<LocationListener> listenerHolder) {
		this.listenerHolder = listenerHolder;
	}

	@Override
	public final synchronized void onLocationChanged(Location paramLocation) {
		this.listenerHolder.notifyListener(new LocationNotifier(this, paramLocation));
	}

	/**
	 * Synchronized with onLocationChanged, so clearing the holder cannot interleave with a
	 * delivery through this wrapper.
	 */
	public final synchronized void clear() {
		this.listenerHolder.clear();
	}
}
