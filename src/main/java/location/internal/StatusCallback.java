/*
 * Binder callback that passes the Status from the service's StatusResult to a result holder.
 */
package location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class StatusCallback extends FusedLocationProviderCallbackStub {
	private final BaseImplementation.ResultHolder<Status> callback;

	public StatusCallback(BaseImplementation.ResultHolder<Status> callback) {
		this.callback = callback;
	}

	@Override
	public final void onFlushComplete() {}
	
	@Override
	public final void onStatusResult(StatusResult paramStatusResult) {
		// Completes the pending result with the reported status.
		this.callback.setResult(paramStatusResult.getStatus());
	}
}
