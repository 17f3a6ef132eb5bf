package location.internal;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

import locationapi.LocationUpdateListener;

final class LocationListenerWrapper extends com.google.android.gms.location.g_2 {
	private final ListenerHolder<LocationUpdateListener> listenerHolder;

	LocationListenerWrapper(ListenerHolder<LocationUpdateListener> listenerHolder) {
		this.listenerHolder = listenerHolder;
	}

	/**
	 * Shares the instance lock with clear, so delivery and clearing never overlap.
	 */
	@Override
	public final synchronized void J(Location paramLocation) {
		this.listenerHolder.notifyListener(new LocationNotifier(this, paramLocation));
	}

	/**
	 * Called on removal; deliveries after this reach a cleared holder.
	 */
	public final synchronized void clear() {
		this.listenerHolder.clear();
	}
}
