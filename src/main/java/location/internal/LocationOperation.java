/*
 * Base for queued location API calls whose result type is Status.
 */
package location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import locationapi.LocationApiCall;

abstract class LocationOperation extends LocationApiCall {
	public LocationOperation(GoogleApiClient client) {
		super(client);
	}

	@Override
	public final Status createFailedResult(Status status) {
		// On failure the status itself becomes the result, since the result type is Status.
		return status;
	}
}
