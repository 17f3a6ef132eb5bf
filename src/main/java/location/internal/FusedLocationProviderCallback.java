/*
 * Binder interface through which the location service reports a StatusResult or a finished flush
 * back to the caller.
 */
package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationProviderCallback extends IInterface {
	void onFlushComplete() throws RemoteException;

	void onStatusResult(StatusResult paramStatusResult) throws RemoteException;
}
