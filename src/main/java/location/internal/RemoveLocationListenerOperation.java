/*
 * Queued API call that removes a location listener and completes with the Status the service
 * reports to its StatusCallback.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationListener;

final class RemoveLocationListenerOperation extends LocationOperation {
	final LocationListener listener;

	RemoveLocationListenerOperation(FusedLocationApiImpl service, GoogleApiClient client, LocationListener listener) {
		super(client);
		this.listener = listener;
	}

	@Override
	protected final void doExecute(Api.Client anyClient) throws RemoteException {
		// The cast requires the API client to be a LocationClientImpl.
		LocationClientImpl impl = (LocationClientImpl)anyClient;
		StatusCallback statusCallback = new StatusCallback(this);
		// The key is built from the same listener and type name as in
		// RequestLocationUpdatesOperation, so it matches the registry's key for that listener.
		impl.removeLocationUpdates(ListenerHolders.createListenerKey(this.listener, LocationListener.class.getSimpleName()), statusCallback);
	}
}
