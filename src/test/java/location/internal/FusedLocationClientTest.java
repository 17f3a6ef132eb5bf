/*
 * Robolectric tests of LocationClientImpl and FusedLocationApiImpl against an in-process fake of
 * the location service binder. Before each test, a broker is registered for the Play services
 * component, so connect() binds, the broker returns the fake, and idling the main looper finishes
 * the connection. The fake records each LocationRequestUpdate in order, answers status callbacks
 * with success, and can push the shadow LocationManager's last GPS fix to the listeners it
 * recorded. The fake is static and shared, so its update list is cleared before each test, and
 * tests read entries by index: 0 for the first request and 1 for the next.
 */
package location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import locationapi.LocationApiCall;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FusedLocationClientTest {

    /**
     * Stands in for the Play services location process: it keeps every listener binder it is sent,
     * answers each update on its status callback, and delivers the location that the device's
     * LocationManager reports.
     */
    static final class FakeLocationService extends Binder implements LocationManagerService {
        /**
         * Updates are kept in the order they were sent; index positions are what the tests assert
         * on.
         */
        final List<LocationRequestUpdate> updates = new ArrayList<>();

        FakeLocationService() {
            // With this descriptor attached, a caller that queries this binder for it gets this
            // object itself instead of a proxy, so the listener and callback objects it receives
            // keep their concrete types for the casts below.
            attachInterface(this, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void sendLocationRequest(LocationRequestUpdate update) throws RemoteException {
            updates.add(update);
            // Only updates that carry a status callback are answered; the success reply is what
            // resolves a pending Status on the client side.
            if (update.statusCallback != null) {
                ((FusedLocationProviderCallback) update.statusCallback).onStatusResult(new StatusResult(Status.RESULT_SUCCESS));
            }
        }

        /** Sends the device's last GPS fix to every listener ever added, removed ones included. */
        void deliverLastKnownLocation() {
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            for (LocationRequestUpdate update : updates) {
                // Removal entries are skipped, but the earlier add entry for a removed listener
                // still fires, so only the client's own bookkeeping can stop a removed listener
                // from receiving.
                if (update.operation == LocationRequestUpdate.OPERATION_ADD) {
                    ((LocationListenerStub) update.listener).onLocationChanged(location);
                }
            }
        }

        @Override
        public void requestUpdates(LocationUpdateRequest request) {
        }

        @Override
        public void setMockMode(boolean mockMode) {
        }
    }

    /** One service for the class: Play services' connection pool keeps the first binding across tests. */
    private static final FakeLocationService service = new FakeLocationService();
    /**
     * JUnit makes a new test instance per test, so this list starts empty in every test.
     */
    private final List<Location> received = new ArrayList<>();
    /**
     * One listener instance is reused for every request in a test, so the client sees the same
     * listener each time and can map it to a single binder.
     */
    private final LocationListener listener = received::add;
    private LocationClientImpl client;

    /** Connects a client the way Play services would: bind, ask the broker, get the service binder. */
    @Before
    public void connectClient() {
        // The service is static, so updates left over from a previous test must be dropped before
        // indexes are asserted.
        service.updates.clear();
        Context context = RuntimeEnvironment.getApplication();
        IGmsServiceBroker.Stub broker = new IGmsServiceBroker.Stub() {
            @Override
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
                // Reporting SUCCESS with the fake as the service binder is what completes the
                // connection.
                callbacks.onPostInitComplete(ConnectionResult.SUCCESS, service, null);
            }
        };
        // Binding to this component name hands back the broker, which stands in for the Play
        // services side of the bind.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "LocationService"), broker);
        client = new LocationClientImpl(context, Looper.getMainLooper(), new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        }, result -> { }, "locationServices", ClientSettings.createDefault(context));
        client.connect(new BaseGmsClient.ConnectionProgressReportCallbacks() {
            @Override
            public void onReportServiceBinding(ConnectionResult result) {
                // After the bind is reported, getRemoteService asks the broker for the service,
                // which triggers getService above.
                client.getRemoteService(null, Collections.emptySet());
            }
        });
        // The bind, the broker call and the connection callbacks all run on the main looper, so it
        // must be idled before isConnected can be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isConnected());
    }

    private void setDeviceLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation makes this fix the GPS provider's last known location, which
        // deliverLastKnownLocation reads.
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void registryDeliversUpdatesToAListenerUntilItIsRemoved() throws Exception {
        client.requestLocationUpdates(LocationRequest.create(),
                ListenerHolders.createListenerHolder(listener, Looper.getMainLooper(), "LocationListener"), null);
        setDeviceLocation(30.04, 31.24);
        service.deliverLastKnownLocation();
        // The listener holder posts calls to the main looper, so nothing reaches received until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(30.04, received.get(0).getLatitude(), 1e-9);

        client.removeLocationUpdates(ListenerHolders.createListenerKey(listener, "LocationListener"), null);
        // The removal is entry 1 and points at the same binder object as the add at entry 0, which
        // shows the client keyed its binder by the listener.
        assertEquals(LocationRequestUpdate.OPERATION_REMOVE, service.updates.get(1).operation);
        assertTrue(service.updates.get(0).listener == service.updates.get(1).listener);
        setDeviceLocation(24.71, 46.67);
        service.deliverLastKnownLocation();
        shadowOf(Looper.getMainLooper()).idle();

        // The fake still called the entry-0 binder with the new fix, yet received still has one
        // location, so the client stopped forwarding after removal.
        assertEquals(1, received.size());
    }

    @Test
    public void aRepeatedRequestReusesTheListenersBinder() throws Exception {
        client.requestLocationUpdates(LocationRequest.create(),
                ListenerHolders.createListenerHolder(listener, Looper.getMainLooper(), "LocationListener"), null);
        client.requestLocationUpdates(LocationRequest.create(),
                ListenerHolders.createListenerHolder(listener, Looper.getMainLooper(), "LocationListener"), null);

        assertEquals(2, service.updates.size());
        // Two sends are recorded, but the repeated request reuses the binder created for the first
        // one instead of making a new one.
        assertTrue(service.updates.get(0).listener == service.updates.get(1).listener);
    }

    @Test(expected = IllegalStateException.class)
    public void requestsNeedAConnectedClient() throws Exception {
        // After disconnect, a request must fail with IllegalStateException and not reach the
        // service.
        client.disconnect();
        client.requestLocationUpdates(LocationRequest.create(),
                ListenerHolders.createListenerHolder(listener, Looper.getMainLooper(), "LocationListener"), null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fusedApiCallsRunOnTheClientAndResolveWithTheServiceStatus() throws Exception {
        // This client is built but never connected; each pending call is run directly against the
        // connected LocationClientImpl instead.
        GoogleApiClient apiClient = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(LocationApiCall.API).build();
        FusedLocationApiImpl api = new FusedLocationApiImpl();
        List<Status> statuses = new ArrayList<>();

        PendingResult<Status> request = api.requestLocationUpdates(apiClient, LocationRequest.create(), listener, Looper.getMainLooper());
        // The callback fires once the fake's status reply resolves the pending result, adding one
        // Status per call.
        request.setResultCallback(statuses::add);
        // What a connected GoogleApiClient does with an enqueued call.
        ((BaseImplementation.ApiMethodImpl<Status, Api.Client>) request).run(client);
        setDeviceLocation(30.04, 31.24);
        service.deliverLastKnownLocation();
        shadowOf(Looper.getMainLooper()).idle();
        PendingResult<Status> removal = api.removeLocationUpdates(apiClient, listener);
        removal.setResultCallback(statuses::add);
        ((BaseImplementation.ApiMethodImpl<Status, Api.Client>) removal).run(client);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        // Two statuses, one for the request and one for the removal, both successful because the
        // fake always answers RESULT_SUCCESS.
        assertEquals(2, statuses.size());
        assertTrue(statuses.get(0).isSuccess());
        assertTrue(statuses.get(1).isSuccess());
        assertEquals(LocationRequestUpdate.OPERATION_REMOVE, service.updates.get(1).operation);
    }

    @Test
    public void aCallbackWrapperHandsResultsToItsCallback() {
        List<LocationResult> results = new ArrayList<>();
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                results.add(result);
            }
        };
        LocationResult result = LocationResult.create(Collections.singletonList(new Location(LocationManager.GPS_PROVIDER)));
        // The wrapper hands the result to the callback through the listener holder, which posts to
        // the main looper, hence the idle before the check.
        new LocationCallbackWrapper(ListenerHolders.createListenerHolder(callback, Looper.getMainLooper(), "LocationCallback"))
                .onLocationResult(result);
        shadowOf(Looper.getMainLooper()).idle();

        // The callback receives the same LocationResult instance that was passed to the wrapper.
        assertEquals(Collections.singletonList(result), results);
    }
}
