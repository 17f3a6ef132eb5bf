/*
 * Parcelable value holding an orientation request, a list of client identities and a tag, and sent
 * inside LocationUpdateRequest. writeToParcel writes the three as safe-parcel fields 1, 2 and 3.
 * DeviceOrientationRequestInternalCreator reads them back by the same ids and falls back to
 * DEFAULT_REQUEST, EMPTY_CLIENTS and a null tag for any field that is absent.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import locationapi.OrientationRequest;

public final class DeviceOrientationRequestInternal extends AbstractSafeParcelable {
	public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();
	/**
	 * Immutable shared default, so every instance read without field 2 can hold this same list
	 * without one changing another.
	 */
	static final List<ClientIdentity> EMPTY_CLIENTS = Collections.emptyList();
	static final OrientationRequest DEFAULT_REQUEST = new OrientationRequest();
	final List<ClientIdentity> clients; 
	final String tag;  
	final OrientationRequest deviceOrientationRequest; 

	DeviceOrientationRequestInternal(OrientationRequest request, List<ClientIdentity> clients, String tag) {
		this.deviceOrientationRequest = request;  
		this.clients = clients;  
		this.tag = tag;
	}

	@Override
	public final int hashCode() {
		// Hashes the request alone. This agrees with equals, since two equal objects always have
		// equal requests and so equal hash codes.
		return this.deviceOrientationRequest.hashCode();
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof DeviceOrientationRequestInternal)) {
			return false;
		}
		DeviceOrientationRequestInternal internal = (DeviceOrientationRequestInternal)obj;
		return Objects.equal(this.deviceOrientationRequest, internal.deviceOrientationRequest) && Objects
		  .equal(this.clients, internal.clients) && Objects.equal(this.tag, internal.tag);
	}

	@Override
	public final String toString() {
		String str1 = String.valueOf(this.deviceOrientationRequest);
		String str2 = String.valueOf(this.clients);  String str3 = this.tag;
		// 77 is the length of the fixed text pieces (58 + 10 + 7 + 2). For example, request text
		// "R", clients "[]" and a null tag shown as "null" give a capacity of 77 + 1 + 2 + 4 = 84.
		return (new StringBuilder(77 + str1.length() + str2.length() + String.valueOf(str3).length())).append("DeviceOrientationRequestInternal{deviceOrientationRequest=").append(str1).append(", clients=").append(str2).append(", tag='").append(str3).append("'}").toString();
	}

	@Override
	public final void writeToParcel(Parcel paramParcel, int paramInt) {
		int headerStart = SafeParcelWriter.beginObjectHeader(paramParcel);
		// With writeNull false, a null value leaves its field out. So a null tag comes back as
		// null, but a null request or client list comes back as DEFAULT_REQUEST or EMPTY_CLIENTS.
		SafeParcelWriter.writeParcelable(paramParcel, 1, this.deviceOrientationRequest, paramInt, false);
		SafeParcelWriter.writeTypedList(paramParcel, 2, this.clients, false);
		SafeParcelWriter.writeString(paramParcel, 3, this.tag, false);
		SafeParcelWriter.finishObjectHeader(paramParcel, headerStart);
	}
}
