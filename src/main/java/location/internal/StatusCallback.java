package location.internal;

import com.google.android.gms.common.api.Status;

/**
 * Binder callback passed to the service along with a location request.
 */
final class StatusCallback extends FusedLocationProviderCallbackStub {
	private final com.google.android.gms.common.api.internal.e_2<Status> callback;

	public StatusCallback(com.google.android.gms.common.api.internal.e_2<Status> callback) {
		this.callback = callback;
	}

	@Override
	public final void onFlushComplete() {}
	
	@Override
	public final void onStatusResult(StatusResult paramStatusResult) {
		// Only the Status is forwarded; onFlushComplete does nothing.
		this.callback.a(paramStatusResult.getStatus());
	}
}
