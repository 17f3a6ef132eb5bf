/*
 * Contract for starting and stopping location updates on a GoogleApiClient. Each call returns at
 * once with a PendingResult, and that result later completes with the Status of the request or the
 * removal.
 */
package locationapi;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

/**
 * Location updates through a GoogleApiClient connected to LocationApiCall.API.
 */
public interface LocationUpdatesApi {
    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener, Looper looper);
}
