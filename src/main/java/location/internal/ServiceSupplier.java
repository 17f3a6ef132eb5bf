/*
 * getService throws DeadObjectException when the remote process behind the binder has died, so
 * callers must handle it.
 */
package location.internal;

import android.os.DeadObjectException;

/**
 * Gives the registry the connected service of a client, after checking the connection.
 */
interface ServiceSupplier<T> {
	void checkConnected();

	T getService() throws DeadObjectException;
}
