/*
 * Reads a DeviceOrientationRequestInternal from a safe parcel by walking field headers until the
 * end offset given by the object header, keeping the last value seen for ids 1, 2 and 3.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import locationapi.OrientationRequest;

public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel paramParcel) {
		int end = SafeParcelReader.validateObjectHeader(paramParcel);  
		// Defaults stand in for absent fields, matching the writer, which omits null values.
		OrientationRequest request = DeviceOrientationRequestInternal.DEFAULT_REQUEST;
		List<ClientIdentity> list = DeviceOrientationRequestInternal.EMPTY_CLIENTS;  
		String str = null;
		while (paramParcel.dataPosition() < end) {
		  int i = SafeParcelReader.readHeader(paramParcel);
		  int j = SafeParcelReader.getFieldId(i);
		  if (j != 1) {
			if (j != 2) {
			  if (j != 3) {
				// Unknown ids are skipped by their encoded size, so a parcel with extra fields
				// still reads.
				SafeParcelReader.skipUnknownField(paramParcel, i);
				continue;
			  } 
			  str = SafeParcelReader.createString(paramParcel, i);
			  continue;
			}  list = SafeParcelReader.createTypedList(paramParcel, i, ClientIdentity.CREATOR);
			continue;
		  } 
		  request = SafeParcelReader.<OrientationRequest>createParcelable(paramParcel, i, OrientationRequest.CREATOR); 
		}
		// Throws unless the read position stopped exactly at the end offset.
		SafeParcelReader.ensureAtEnd(paramParcel, end);
		return new DeviceOrientationRequestInternal(request, list, str);
	}

	@Override
	public final Object[] newArray(int paramInt) {
	  return new DeviceOrientationRequestInternal[paramInt];
	}
}
