/*
 * Client-side proxy for the location manager service. Each method writes its argument after the
 * interface token and sends it under a fixed transaction code through InterfaceProxy.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LocationManagerProxy extends InterfaceProxy implements LocationManagerService {
  LocationManagerProxy(IBinder paramIBinder) {
	// Same descriptor that LocationServiceClient queries for, so a local implementation is used
	// instead of this proxy when one is registered.
	super(paramIBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }

  @Override
  public final void sendLocationRequest(LocationRequestUpdate update) throws RemoteException {
	Parcel obtainRequestParcel = obtainRequestParcel();
	ParcelHelper.writeTypedObject(obtainRequestParcel, update);
	// The codes 59, 12 and 75 must match the service side's dispatch; a different code invokes a
	// different remote method.
	transactAndCheck(59, obtainRequestParcel);
  }

  @Override
  public final void setMockMode(boolean paramBoolean) throws RemoteException {
	Parcel obtainRequestParcel = obtainRequestParcel();
	ParcelHelper.writeBoolean(obtainRequestParcel, paramBoolean);
	transactAndCheck(12, obtainRequestParcel);
  }

  @Override
  public final void requestUpdates(LocationUpdateRequest paramLocationUpdateRequest) throws RemoteException {
	Parcel obtainRequestParcel = obtainRequestParcel();
	ParcelHelper.writeTypedObject(obtainRequestParcel, paramLocationUpdateRequest);
	transactAndCheck(75, obtainRequestParcel);
  }
}
