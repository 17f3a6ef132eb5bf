/*
 * GmsClient for the location manager service. It names the service's descriptor and start action,
 * sends the client name as an extra on connect, and turns the connected binder into a
 * LocationManagerService. It uses the in-process object when the binder has one and a
 * LocationManagerProxy otherwise. It also builds the ServiceProvider that subclasses use to reach
 * that service.
 */
package location.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import locationapi.LocationFeatures;

public class LocationServiceClient extends GmsClient {
	private final String clientName;
	
	protected final ServiceSupplier<LocationManagerService> serviceProvider;

	public LocationServiceClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, String clientName, ClientSettings settings) {
		super(context, looper, 23, settings, connectionCallbacks, onConnectionFailedListener);
	    // Set here in the constructor, so subclasses such as LocationClientImpl can use it right
	    // after super returns.
	    this.serviceProvider = new ServiceProvider(this);
		this.clientName = clientName;
	}

	@Override
	public final Feature[] getApiFeatures() {
	return LocationFeatures.API_FEATURES;
	}

	@Override
	protected final Bundle getGetServiceRequestExtraArgs() {
		Bundle bundle = new Bundle();
		// The service receives the client name under the "client_name" key.
		bundle.putString("client_name", this.clientName);
		return bundle;
	}

	@Override
	protected final String getServiceDescriptor() {
		// Must match the descriptor used by LocationManagerProxy and createServiceInterface.
		return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
	}

	@Override
	protected final String getStartServiceAction() {
		return "com.google.android.location.internal.GoogleLocationManagerService.START";
	}

	@Override
	public final int getMinApkVersion() {
		return 11717000;
	}

	@Override
	protected final IInterface createServiceInterface(IBinder iBinder) {
		// A null binder yields no service interface.
		if (iBinder == null) return null;
		IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
		// queryLocalInterface returns the registered object for a same-process binder, which
		// avoids a proxy; otherwise calls go through the binder.
		return iInterface instanceof LocationManagerService ? iInterface : new LocationManagerProxy(iBinder);
	}
}
