/*
 * Builds the parcelable message for one change to location requests. The two factories build
 * removals keyed by either a listener binder or a callback binder, and leave the request and
 * pending intent null. writeToParcel lays the six fields out as numbered safe-parcel fields, and
 * the status callback travels as its binder, or as null when none was given.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One change to the service's location requests: operation 1 adds the request for the listener
 * or callback binder, operation 2 removes it. The status callback, if any, hears the outcome.
 */
final class LocationRequestUpdate extends AbstractSafeParcelable {
	static final int OPERATION_ADD = 1;
	static final int OPERATION_REMOVE = 2;

	final int operation;
	final InternalLocationRequest request;
	final IBinder listener;
	final PendingIntent pendingIntent;
	final IBinder callback;
	final IBinder statusCallback;

	LocationRequestUpdate(int operation, InternalLocationRequest request, IBinder listener, PendingIntent pendingIntent, IBinder callback, IBinder statusCallback) {
		this.operation = operation;
		this.request = request;
		this.listener = listener;
		this.pendingIntent = pendingIntent;
		this.callback = callback;
		this.statusCallback = statusCallback;
	}

	/**
	 * The listener wrapper is passed straight into the IBinder slot, so it is the binder that
	 * identifies the registration to remove.
	 */
	static LocationRequestUpdate forListenerRemoval(LocationListenerWrapper listener, FusedLocationProviderCallback statusCallback) {
		return new LocationRequestUpdate(OPERATION_REMOVE, null, listener, null, null, statusCallback == null ? null : statusCallback.asBinder());
	}

	static LocationRequestUpdate forCallbackRemoval(LocationCallbackWrapper callback, FusedLocationProviderCallback statusCallback) {
		return new LocationRequestUpdate(OPERATION_REMOVE, null, null, null, callback, statusCallback == null ? null : statusCallback.asBinder());
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Field ids 1 to 6 are the layout the receiver decodes, so renumbering or reordering them
		// breaks reading. Passing false for writeNull leaves null fields out entirely; for a
		// removal that means the request and pending intent are never written.
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, operation);
		SafeParcelWriter.writeParcelable(parcel, 2, request, flags, false);
		SafeParcelWriter.writeIBinder(parcel, 3, listener, false);
		SafeParcelWriter.writeParcelable(parcel, 4, pendingIntent, flags, false);
		SafeParcelWriter.writeIBinder(parcel, 5, callback, false);
		SafeParcelWriter.writeIBinder(parcel, 6, statusCallback, false);
		// This fills in the object's total size at headerStart, so a reader can find where the
		// object ends.
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
