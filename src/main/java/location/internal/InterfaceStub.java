/*
 * Base for binder stubs. It registers itself under a descriptor, checks the interface token on
 * incoming calls and hands them to dispatchTransaction, which subclasses override.
 */
package location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
	protected InterfaceStub(String paramString) {
		// Registering the descriptor lets queryLocalInterface on this binder return the object
		// itself in the same process, so callers use it directly instead of a proxy.
		attachInterface(this, paramString);
	}

	@Override
	public final IBinder asBinder() {
	  return this;
	}

	protected boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) throws RemoteException {
	  throw null;
	}

	@Override
	public final boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) throws RemoteException {
	  // Codes above the user call range are offered to the system handler first
	  if (paramInt1 > 16777215)
		return (super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2)) ? true : dispatchTransaction(paramInt1, paramParcel1, paramParcel2, paramInt2); 
	  // Throws SecurityException if the request does not start with this stub's descriptor token.
	  paramParcel1.enforceInterface(getInterfaceDescriptor());
	  return dispatchTransaction(paramInt1, paramParcel1, paramParcel2, paramInt2);
	}
}
