/*
 * Location client that adds listener bookkeeping to LocationServiceClient. Request calls pass
 * through to a LocationRegistry built on the client's service supplier. disconnect first asks the
 * registry to withdraw every registered listener and to turn off mock mode, then runs the base
 * disconnect. The registry object also serves as the lock that orders these calls.
 */
package location.internal;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

public final class LocationClientImpl extends LocationServiceClient {
	private final LocationRegistry registry;

	public LocationClientImpl(Context paramContext, Looper paramLooper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener, String paramString, ClientSettings settings) {
		super(paramContext, paramLooper, connectionCallbacks, connectionFailedListener, paramString, settings);
		// serviceProvider is set by the superclass constructor, so it is already non-null here.
		this.registry = new LocationRegistry(paramContext, this.serviceProvider);
	}

	@Override
	public final boolean usesClientTelemetry() {
		return true;
	}

	@Override
	public final void disconnect() {
	  synchronized (this.registry) {
		// Cleanup needs a live service, so it is skipped when not connected.
		if (isConnected())
		  try {
			this.registry.removeAllListeners();
			this.registry.resetMockMode();
		  } catch (Exception exception) {
			// A failed cleanup is only logged, so super.disconnect() still runs.
			Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", exception);
		  }  
		super.disconnect();
		return;
	  } 
	}

	public final void requestLocationUpdates(LocationRequest request, ListenerHolder<LocationListener> listener, FusedLocationProviderCallback callback) throws RemoteException {
		synchronized (this.registry) {
		  this.registry.requestLocationUpdates(request, listener, callback);
		  return;
		} 
	}

	/**
	 * Unlike requestLocationUpdates, this takes no lock on the registry; the registry locks its
	 * listener map itself.
	 */
	public final void removeLocationUpdates(ListenerHolder.ListenerKey<LocationListener> listenerKey, FusedLocationProviderCallback paramFusedLocationProviderCallback) throws RemoteException {
	  this.registry.removeLocationUpdates(listenerKey, paramFusedLocationProviderCallback);
	}
}
