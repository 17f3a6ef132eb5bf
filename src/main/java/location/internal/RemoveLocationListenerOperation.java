package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;

import api.ApiClient;
import api.ApiDefinition;
import locationapi.LocationUpdateListener;

final class RemoveLocationListenerOperation extends LocationOperation {
	final LocationUpdateListener listener;

	RemoveLocationListenerOperation(FusedLocationApiImpl service, ApiClient client, LocationUpdateListener listener) {
		this.listener = listener;
		super(client);
	}

	@Override
	protected final void doExecute(ApiDefinition.Client anyClient) throws RemoteException {
		LocationClientImpl impl = (LocationClientImpl)anyClient;
		StatusCallback statusCallback = new StatusCallback(this);
		// Removal needs only a key built from the listener instance and the same type-name tag
		// used on registration, so it matches the registered holder.
		impl.removeLocationUpdates(ListenerHolders.createListenerKey(this.listener, LocationUpdateListener.class.getSimpleName()), statusCallback);
	}
}
