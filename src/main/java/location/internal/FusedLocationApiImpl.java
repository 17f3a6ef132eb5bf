package location.internal;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import locationapi.LocationUpdatesApi;

/**
 * Each call enqueues an operation on the client. The outcome arrives through the returned
 * PendingResult once a Status is reported.
 */
public final class FusedLocationApiImpl implements LocationUpdatesApi {
	@Override
	public final PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
		return client.enqueue(new RemoveLocationListenerOperation(this, client, listener));
	}

	@Override
	public final PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener, Looper looper) {
		return client.enqueue(new RequestLocationUpdatesOperation(this, client, request, listener, looper));
	}
}
