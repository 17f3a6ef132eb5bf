/*
 * Reads a LocationUpdateRequest from a safe parcel, walking field headers until the end offset and
 * keeping the last value for each id.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationUpdateRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel paramParcel) {
		IBinder iBinder1 = null, iBinder2 = null; 
		DeviceOrientationRequestInternal deviceOrientationRequestInternal2 = null;
		// m holds the version and defaults to 1 when field 1 is absent.
		int m = 1, k = SafeParcelReader.validateObjectHeader(paramParcel);
		DeviceOrientationRequestInternal deviceOrientationRequestInternal1 = deviceOrientationRequestInternal2;
		while (paramParcel.dataPosition() < k) {
		  int i = SafeParcelReader.readHeader(paramParcel);
		  int j = SafeParcelReader.getFieldId(i);
		  if (j != 1) {
			if (j != 2) {
			  if (j != 3) {
				if (j != 4) {
				  SafeParcelReader.skipUnknownField(paramParcel, i);
				  continue;
				}  iBinder1 = SafeParcelReader.readIBinder(paramParcel, i);
				continue;
			  }  iBinder2 = SafeParcelReader.readIBinder(paramParcel, i);
			  continue;
			}  deviceOrientationRequestInternal1 = SafeParcelReader.<DeviceOrientationRequestInternal>createParcelable(paramParcel, i, DeviceOrientationRequestInternal.CREATOR);
			continue;
		  } 
		  m = SafeParcelReader.readInt(paramParcel, i); 
		}  
		// Throws unless reading ended exactly at the end offset.
		SafeParcelReader.ensureAtEnd(paramParcel, k);
		return new LocationUpdateRequest(m, deviceOrientationRequestInternal1, iBinder2, iBinder1);
	}

	@Override
	public final Object[] newArray(int paramInt) {
	  return new LocationUpdateRequest[paramInt];
	}
}
