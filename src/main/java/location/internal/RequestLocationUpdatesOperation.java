/*
 * Queued API call that registers a location listener for a request. The listener is wrapped in a
 * ListenerHolder tied to a looper, and the call completes when the service reports a Status to the
 * StatusCallback.
 */
package location.internal;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

final class RequestLocationUpdatesOperation extends LocationOperation {
	final LocationListener listener; 
	final Looper looper; 
	final LocationRequest request;
	RequestLocationUpdatesOperation(FusedLocationApiImpl service, GoogleApiClient client, LocationRequest request, LocationListener listener, Looper looper) {
		super(client);
		this.request = request;
		this.listener = listener; 
		this.looper = looper;
	}

	@Override
	protected final void doExecute(Api.Client anyClient) throws RemoteException {
		LocationClientImpl impl = (LocationClientImpl)anyClient;
		// The operation is its own result holder, so the reported status completes this call.
		StatusCallback statusCallback = new StatusCallback(this);
		// The type name tag must stay the same as in RemoveLocationListenerOperation, or removal
		// will not find this listener.
		impl.requestLocationUpdates(this.request, ListenerHolders.createListenerHolder(this.listener, LooperHelper.resolve(this.looper), LocationListener.class.getSimpleName()), statusCallback);
	}
}
