package location.internal;

import android.os.DeadObjectException;

final class ServiceProvider implements ServiceSupplier<LocationManagerService> {
	final LocationServiceClient client;

	ServiceProvider(LocationServiceClient Client) {
		this.client = Client;
	}

	@Override
	public final LocationManagerService getService() throws DeadObjectException {
		// Asks the client each time; nothing is cached in this class.
		return (LocationManagerService)this.client.getService();
	}
}
