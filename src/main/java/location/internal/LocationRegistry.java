/*
 * Tracks listener wrappers registered with the location service and withdraws them again. Three
 * maps keyed by ListenerKey hold location listener wrappers, callback wrappers and pending
 * callback adapters, each guarded by its own lock. Every request and removal goes out through the
 * LocationManagerService obtained from the supplier. The request, removal and mock-mode calls
 * check the connection first. removeAllListeners and resetMockMode together undo the registered
 * state when the client disconnects.
 */
package location.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

public final class LocationRegistry {
	/**
	 * Listener wrappers by key. A wrapper found here is reused, so repeated requests for one
	 * listener send the same binder.
	 */
	private final Map<ListenerHolder.ListenerKey<LocationListener>, LocationListenerWrapper> locationListeners = new HashMap<ListenerHolder.ListenerKey<LocationListener>, LocationListenerWrapper>(); 
	private final Map<ListenerHolder.ListenerKey, LocationCallbackAdapter> pendingCallbacks = new HashMap<ListenerHolder.ListenerKey, LocationCallbackAdapter>(); 
	/**
	 * Callback wrappers by key, withdrawn in removeAllListeners.
	 */
	private final Map<ListenerHolder.ListenerKey<LocationCallback>, LocationCallbackWrapper> listenerHolders = new HashMap<ListenerHolder.ListenerKey<LocationCallback>, LocationCallbackWrapper>(); 
	/**
	 * Last mock mode the service accepted. It lets resetMockMode skip the remote call when mock
	 * mode was never turned on.
	 */
	private boolean mockMode = false; 
	/**
	 * The getService calls cast this to ServiceProvider, so the supplier passed in must be one.
	 */
	private final ServiceSupplier<LocationManagerService> service;

	public LocationRegistry(Context paramContext, ServiceSupplier<LocationManagerService> paramServiceSupplier) {
		this.service = paramServiceSupplier;
	}

	public final void requestLocationUpdates(LocationRequest paramLocationRequest, ListenerHolder<LocationListener> listenerHolder, FusedLocationProviderCallback paramFusedLocationProviderCallback) throws RemoteException {
	  this.service.checkConnected(); 
	  ListenerHolder.ListenerKey<LocationListener> listenerKey = listenerHolder.getListenerKey();
	  LocationListenerWrapper locationListenerWrapper = null;
	  // A holder with no key registers nothing and sends no request.
	  if (listenerKey != null)
		  synchronized (this.locationListeners) {
			  LocationListenerWrapper locationListenerWrapper1 = this.locationListeners.get(listenerKey);
			  LocationListenerWrapper locationListenerWrapper2 = locationListenerWrapper1;
			  if (locationListenerWrapper1 == null) {
				locationListenerWrapper2 = new LocationListenerWrapper(listenerHolder);
			  } 
			  // The put also runs for an existing entry, leaving the same wrapper under the key.
			  this.locationListeners.put(listenerKey, locationListenerWrapper2);
			  locationListenerWrapper = locationListenerWrapper2;
			}    
	  if (locationListenerWrapper == null)
		return; 
	  LocationManagerService service = ((ServiceProvider)this.service).getService();
	  InternalLocationRequest internalRequest = InternalLocationRequest.create((String)null, paramLocationRequest);
	  // The callback is passed as its binder through a cast, which holds for StatusCallback since
	  // its stub base is a Binder.
	  service.sendLocationRequest(new LocationRequestUpdate(1, internalRequest, locationListenerWrapper, null, null, (IBinder)paramFusedLocationProviderCallback));
	}

	public final void removeLocationUpdates(ListenerHolder.ListenerKey<LocationListener> listenerKey, FusedLocationProviderCallback paramFusedLocationProviderCallback) throws RemoteException {
	  this.service.checkConnected();
	  Preconditions.checkNotNull(listenerKey, "Invalid null listener key");
	  synchronized (this.locationListeners) {
		LocationListenerWrapper locationListenerWrapper = this.locationListeners.remove(listenerKey);
		if (locationListenerWrapper != null) {
		  // The wrapper is already out of the map and its holder cleared even if the removal
		  // request below throws.
		  locationListenerWrapper.clear();
		  ((ServiceProvider)this.service).getService().sendLocationRequest(LocationRequestUpdate.forListenerRemoval(locationListenerWrapper, paramFusedLocationProviderCallback));
		} 
		return;
	  } 
	}

	public final void setMockMode(boolean paramBoolean) throws RemoteException {
	  this.service.checkConnected();
	  ((ServiceProvider)this.service).getService().setMockMode(paramBoolean);
	  // Recorded only after the remote call returns, so a throwing call leaves the old value.
	  this.mockMode = paramBoolean;
	}

	public final void removeAllListeners() throws RemoteException {
	  synchronized (this.locationListeners) {
		// Removals here carry no status callback. If a remote call throws, the remaining entries
		// are not sent and the map is not cleared.
		for (LocationListenerWrapper locationListenerWrapper : this.locationListeners.values()) {
		  if (locationListenerWrapper != null)
			((ServiceProvider)this.service).getService().sendLocationRequest(LocationRequestUpdate.forListenerRemoval(locationListenerWrapper, null)); 
		} 
		this.locationListeners.clear();
	  }
	  synchronized (this.listenerHolders) {
		for (LocationCallbackWrapper locationCallbackWrapper : this.listenerHolders.values()) {
		  if (locationCallbackWrapper != null)
			((ServiceProvider)this.service).getService().sendLocationRequest(LocationRequestUpdate.forCallbackRemoval(locationCallbackWrapper, null)); 
		} 
		this.listenerHolders.clear();
	  }
	  synchronized (this.pendingCallbacks) {
		for (LocationCallbackAdapter locationCallbackAdapter : this.pendingCallbacks.values()) {
		  if (locationCallbackAdapter != null)
			((ServiceProvider)this.service).getService().requestUpdates(new LocationUpdateRequest(2, null, locationCallbackAdapter, null)); 
		} 
		this.pendingCallbacks.clear();
	  }
	}

	public final void resetMockMode() throws RemoteException {
		// Avoids a remote call, and a connection check that could throw, when mock mode was never
		// turned on.
		if (this.mockMode)
		  setMockMode(false); 
	}
}
