package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

final class LocationResultNotifier implements ListenerHolder.Notifier {
	final LocationResult result;

	LocationResultNotifier(LocationCallbackWrapper wrapper, LocationResult result) {
		this.result = result;
	}

	/**
	 * Called by the listener holder with its listener; the cast assumes the holder wraps a
	 * LocationCallback.
	 */
	@Override
	public final void notifyListener(Object paramObject) {
		((LocationCallback)paramObject).onLocationResult(this.result);
	}

	@Override
	public final void onNotifyListenerFailed() {}
}
