/*
 * Declares the location Api that a GoogleApiClient registers. Its builder creates one
 * LocationClientImpl per client and stores it under the Api's ClientKey. Subclasses are calls
 * bound to that Api, and each call is resolved with a Status.
 */
package locationapi;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.ClientSettings;

import location.internal.LocationClientImpl;

/**
 * A call that a GoogleApiClient runs on its LocationClientImpl once connected; its result is a
 * Status.
 */
public abstract class LocationApiCall extends BaseImplementation.ApiMethodImpl<Status, Api.Client> {
    /** The API a GoogleApiClient adds to get a LocationClientImpl. */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<LocationClientImpl, Api.ApiOptions.NoOptions>() {
                @Override
                public LocationClientImpl buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                                      GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
                    // The client's looper, callbacks and settings are passed through unchanged, so
                    // connection events arrive on the looper the GoogleApiClient was built with.
                    return new LocationClientImpl(context, looper, callbacks, failedListener, "locationServices", settings);
                }
            }, new Api.ClientKey<LocationClientImpl>());

    public LocationApiCall(GoogleApiClient client) {
        // Binding the call to API lets the GoogleApiClient run it against the client registered
        // under that Api's key.
        super(API, client);
    }
}
