/*
 * Shared sender for binder proxies. obtainRequestParcel starts a request with the interface token,
 * and transactAndCheck sends it and rethrows any exception the remote side wrote.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
	private final IBinder binder;  
	private final String descriptor;

	protected InterfaceProxy(IBinder iBinder, String str) {
	  this.binder = iBinder;  
	  this.descriptor = str;
	}

	@Override
	public final IBinder asBinder() {
	  return this.binder;
	}

	protected final Parcel obtainRequestParcel() {
	  Parcel obtain = Parcel.obtain();  
	  obtain.writeInterfaceToken(this.descriptor);
	  return obtain;
	}

	protected final void transactAndCheck(int n, Parcel parcel) throws RemoteException {
	  Parcel obtain = Parcel.obtain();  
	  try {
		// Flag 0 makes the call synchronous, so this blocks until the reply arrives.
		this.binder.transact(n, parcel, obtain, 0);  
		// Rethrows an exception recorded in the reply by the remote side.
		obtain.readException();
	  }
	  finally {
		// Both parcels are recycled here, so a caller must not touch the request parcel after this
		// call.
		parcel.recycle();
		obtain.recycle();
	  }
	}
}
