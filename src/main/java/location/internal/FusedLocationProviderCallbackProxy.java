/*
 * Client-side binder proxy for FusedLocationProviderCallback. Each method packs its argument after
 * the interface token and sends it as a synchronous transaction through InterfaceProxy.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FusedLocationProviderCallbackProxy extends InterfaceProxy implements FusedLocationProviderCallback {
	FusedLocationProviderCallbackProxy(IBinder paramIBinder) {
		// This descriptor must equal the stub's, or enforceInterface on the receiving side rejects
		// the call.
		super(paramIBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}

	@Override
	public final void onStatusResult(StatusResult paramStatusResult) throws RemoteException {
		// Codes match FusedLocationProviderCallbackStub: 1 carries the result, 2 nothing.
		Parcel obtainRequestParcel = obtainRequestParcel();
		ParcelHelper.writeTypedObject(obtainRequestParcel, paramStatusResult);
		transactAndCheck(1, obtainRequestParcel);
	}

	@Override
	public final void onFlushComplete() throws RemoteException {
		// The request carries only the interface token.
		transactAndCheck(2, obtainRequestParcel());
	}
}
