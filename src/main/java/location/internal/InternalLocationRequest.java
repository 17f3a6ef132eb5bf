/*
 * Packs a LocationRequest and an optional tag into a safe parcel for the location service.
 */
package location.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

/**
 * A LocationRequest as sent to the service, with an optional tag.
 */
final class InternalLocationRequest extends AbstractSafeParcelable {
	final LocationRequest request;
	final String tag;

	private InternalLocationRequest(LocationRequest request, String tag) {
		this.request = request;
		this.tag = tag;
	}

	/**
	 * Takes the tag first, the opposite order to the constructor.
	 */
	static InternalLocationRequest create(String tag, LocationRequest request) {
		return new InternalLocationRequest(request, tag);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The header is closed after both fields, numbered 1 and 2, so the object's length can be
		// written back.
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeParcelable(parcel, 1, request, flags, false);
		// With false as the last argument, a null tag is left out instead of written as null.
		SafeParcelWriter.writeString(parcel, 2, tag, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
