/*
 * Parcelable request sent to the location service, carrying a version, an orientation request, a
 * listener and a status callback. The constructor takes the listener and callback as raw binders
 * and turns them into interfaces. writeToParcel turns them back into binders as fields 3 and 4,
 * after the version in field 1 and the request in field 2, matching LocationUpdateRequestCreator.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import locationapi.DeviceOrientationListener;

public final class LocationUpdateRequest extends AbstractSafeParcelable {
	public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new LocationUpdateRequestCreator();
	final DeviceOrientationListener locationClient;
	final FusedLocationProviderCallback callback;
	final DeviceOrientationRequestInternal request; 
	final int version;  

	LocationUpdateRequest(int version, DeviceOrientationRequestInternal request, IBinder paramIBinder1, IBinder paramIBinder2) {
		// Stays null when no callback binder is given, so callback is null too.
		FusedLocationProviderCallback fusedLocationProviderCallback = null;
		this.version = version;  
		this.request = request;
		this.locationClient = (paramIBinder1 == null) ? null : DeviceOrientationListenerStub.asInterface(paramIBinder1);
		if (paramIBinder2 == null) {  
			this.callback = fusedLocationProviderCallback;
			return;
		} 
		IInterface iInterface = paramIBinder2.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
		// A same-process StatusCallback is found by its registered descriptor and used directly;
		// any other binder is wrapped in a proxy.
		fusedLocationProviderCallback = (iInterface instanceof FusedLocationProviderCallback) ? (FusedLocationProviderCallback)iInterface : new FusedLocationProviderCallbackProxy(paramIBinder2);
		this.callback = fusedLocationProviderCallback;
	}

	@Override
	public final void writeToParcel(Parcel paramParcel, int paramInt) {
		int headerStart = SafeParcelWriter.beginObjectHeader(paramParcel);
		SafeParcelWriter.writeInt(paramParcel, 1, this.version);
		SafeParcelWriter.writeParcelable(paramParcel, 2, this.request, paramInt, false);
		IInterface iInterface2 = this.locationClient;
		IBinder iBinder = null;
		IInterface iInterface1 = iInterface2;
		// A null listener or callback is written as no field, since writeNull is false, and the
		// reader then passes a null binder back.
		SafeParcelWriter.writeIBinder(paramParcel, 3, (iInterface2 == null) ? null : iInterface1.asBinder(), false);
		iInterface2 = this.callback;
		iInterface1 = iInterface2;
		SafeParcelWriter.writeIBinder(paramParcel, 4, (iInterface2 == null) ? iBinder : iInterface1.asBinder(), false);
		SafeParcelWriter.finishObjectHeader(paramParcel, headerStart);
	}
}
