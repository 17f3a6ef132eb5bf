package location.internal;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import api.ApiClient;
import api.PendingCall;
import locationapi.LocationUpdateListener;
import locationapi.LocationUpdatesApi;

/**
 * Each call enqueues an operation on the client. The outcome arrives through the returned
 * PendingCall once a Status is reported.
 */
public final class FusedLocationApiImpl implements LocationUpdatesApi {
	@Override
	public final PendingCall<Status> removeLocationUpdates(ApiClient client, LocationUpdateListener listener) {
		return client.enqueue(new RemoveLocationListenerOperation(this, client, listener));
	}

	@Override
	public final PendingCall<Status> requestLocationUpdates(ApiClient client, LocationRequest request, LocationUpdateListener listener, Looper looper) {
		return client.enqueue(new RequestLocationUpdatesOperation(this, client, request, listener, looper));
	}
}
