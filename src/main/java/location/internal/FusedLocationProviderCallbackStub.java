/*
 * Receiving side of FusedLocationProviderCallback, mapping transaction code 1 to onStatusResult
 * and 2 to onFlushComplete for subclasses such as StatusCallback to implement.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationProviderCallbackStub extends InterfaceStub implements FusedLocationProviderCallback {
	public FusedLocationProviderCallbackStub() {
		super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}

	@Override
	protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) throws RemoteException {
		switch (paramInt1) {
		  default:
			// Returning false marks the code as unhandled.
			return false;
		  case 2:
			onFlushComplete();
			break;
		  case 1:
			// Nothing is written to the reply parcel.
			onStatusResult(ParcelHelper.createTypedObject(paramParcel1, StatusResult.CREATOR));
			break;
		}
		return true;
	}
}
