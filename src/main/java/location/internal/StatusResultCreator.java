/*
 * Reads a StatusResult from a safe parcel, keeping the last Status found under field 1 and
 * skipping every other field.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel paramParcel) {
		int end = SafeParcelReader.validateObjectHeader(paramParcel);
		// Stays null if field 1 is absent, giving a StatusResult with a null status.
		Status status = null;
		while (paramParcel.dataPosition() < end) {
		  int i = SafeParcelReader.readHeader(paramParcel);
		  if (SafeParcelReader.getFieldId(i) != 1) {
			SafeParcelReader.skipUnknownField(paramParcel, i);
			continue;
		  }
		  status = SafeParcelReader.<Status>createParcelable(paramParcel, i, Status.CREATOR);
		}
		// Throws unless reading ended exactly at the end offset.
		SafeParcelReader.ensureAtEnd(paramParcel, end);
		return new StatusResult(status);
	}

	@Override
	public final Object[] newArray(int i) {
	  return new StatusResult[i];
	}
}
