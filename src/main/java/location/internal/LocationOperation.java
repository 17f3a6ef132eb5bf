package location.internal;

import com.google.android.gms.common.api.Status;

import api.ApiClient;
import api.StatusProvider;
import locationapi.LocationApiCall;

abstract class LocationOperation extends LocationApiCall {
	public LocationOperation(ApiClient client) {
		super(client);
	}

	@Override
	public final StatusProvider createFailedResult(Status status) {
		// Returns the failing Status itself as the result, with no wrapping.
		return status;
	}
}
