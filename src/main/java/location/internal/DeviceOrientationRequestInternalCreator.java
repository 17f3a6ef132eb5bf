package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import clientsupport.ClientInfo;
import locationapi.OrientationRequest;
import safeparcel.ParcelReader;

public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel paramParcel) {
		int end = ParcelReader.readObjectEnd(paramParcel);  
		// Missing fields fall back to the shared defaults; a missing tag stays null.
		OrientationRequest request = DeviceOrientationRequestInternal.DEFAULT_REQUEST;
		List<ClientInfo> list = DeviceOrientationRequestInternal.EMPTY_CLIENTS;  
		String str = null;
		// Id 1 is the request, 2 the clients and 3 the tag. Any other id is skipped, and a
		// repeated id keeps the last value.
		while (paramParcel.dataPosition() < end) {
		  int i = ParcelReader.readHeader(paramParcel);
		  int j = ParcelReader.getFieldId(i);
		  if (j != 1) {
			if (j != 2) {
			  if (j != 3) {
				ParcelReader.skipUnknownField(paramParcel, i);
				continue;
			  } 
			  str = ParcelReader.createString(paramParcel, i);
			  continue;
			}  list = ParcelReader.createTypedList(paramParcel, i, ClientInfo.CREATOR);
			continue;
		  } 
		  request = ParcelReader.<OrientationRequest>createParcelable(paramParcel, i, OrientationRequest.CREATOR); 
		}
		ParcelReader.ensureAtEnd(paramParcel, end);
		return new DeviceOrientationRequestInternal(request, list, str);
	}

	@Override
	public final Object[] newArray(int paramInt) {
	  return new DeviceOrientationRequestInternal[paramInt];
	}
}
