package location.internal;

import android.os.DeadObjectException;

final class ServiceProvider implements ServiceSupplier<LocationManagerService> {
	final LocationServiceClient client;

	ServiceProvider(LocationServiceClient Client) {
		this.client = Client;
	}

	/**
	 * Throws as the client's own connection check does; that check is not reachable from here.
	 */
	@Override
	public final void checkConnected() {
		if (!this.client.isConnected())
		  throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
	}

	@Override
	public final LocationManagerService getService() throws DeadObjectException {
		// Asks the client each time; nothing is cached in this class.
		return (LocationManagerService)this.client.getService();
	}
}
