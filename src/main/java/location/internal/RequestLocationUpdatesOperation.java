package location.internal;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationRequest;

import api.ApiClient;
import api.ApiDefinition;
import locationapi.LocationUpdateListener;

final class RequestLocationUpdatesOperation extends LocationOperation {
	final LocationUpdateListener listener; 
	final Looper looper; 
	final LocationRequest request;
	RequestLocationUpdatesOperation(FusedLocationApiImpl service, ApiClient client, LocationRequest request, LocationUpdateListener listener, Looper looper) {
		this.request = request;
		this.listener = listener; 
		this.looper = looper;
		super(client);
	}

	@Override
	protected final void doExecute(ApiDefinition.Client anyClient) throws RemoteException {
		LocationClientImpl impl = (LocationClientImpl)anyClient;
		// This operation is handed to StatusCallback, which forwards it the Status from
		// onStatusResult.
		StatusCallback statusCallback = new StatusCallback(this);
		// The holder pairs the listener with the looper from LooperHelper.resolve and a tag taken
		// from the listener type's simple name.
		impl.requestLocationUpdates(this.request, ListenerHolders.createListenerHolder(this.listener, LooperHelper.resolve(this.looper), LocationUpdateListener.class.getSimpleName()), statusCallback);
	}
}
