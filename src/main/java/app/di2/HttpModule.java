/*
 * Builds the OkHttp parts of the network stack: a header-adding interceptor backed by
 * AppPreferences, a body-level logging interceptor, a Chuck interceptor and the client itself. The
 * client gets a TLS socket factory, long timeouts, the header interceptor and a Stetho network
 * interceptor. The header interceptor reads preferences on every request, so login or location
 * changes apply to the next call without rebuilding the client.
 */
package app.di2;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.ResourceProvider;
import com.evrivo.glamera.utils.TlsSocketFactory;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.readystatesoftware.chuck.ChuckInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpModule {

    /**
     * If TlsSocketFactory cannot be built because of a key management, algorithm or keystore
     * error, or if it reports no trust manager, the method returns the default OkHttpClient
     * created on the first line, which has none of the timeouts or interceptors configured below.
     */
    public OkHttpClient provideOkHttpClient(Interceptor mInterceptor, HttpLoggingInterceptor loggingInterceptor, ChuckInterceptor help) {
        OkHttpClient okHttpClient = new OkHttpClient();
        TlsSocketFactory tlsSocketFactory;
        try {
            tlsSocketFactory = new TlsSocketFactory();
            if (tlsSocketFactory.getTrustManager() != null) {
                // mInterceptor is added as an application interceptor, so it runs once per call.
                // Stetho is a network interceptor, so it sees each request that actually goes over
                // the wire, including redirects and retries.
                okHttpClient = new OkHttpClient.Builder().sslSocketFactory(tlsSocketFactory, tlsSocketFactory.getTrustManager())
                        .readTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).addInterceptor(mInterceptor)
                        .addNetworkInterceptor(new StethoInterceptor())
                        .build();
            }
        } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        return okHttpClient;
    }

    public ChuckInterceptor provideHelper(ResourceProvider utils) {
        return new ChuckInterceptor(utils.getContext());
    }

    public Interceptor provideInterceptor(AppPreferences preferences) {
        // The lambda captures the preferences object, not values read from it, so the token and
        // location are looked up again each time a request passes through.
        return chain -> interceptWithHeaders(preferences, chain);
    }

    public HttpLoggingInterceptor provideLoggingInterceptor() {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Country, city and area fall back to 0 when no country info is stored, and clientId falls
     * back to 0 when the user is not logged in. For example, a logged-out user with no saved
     * location sends CountryId, CityId, AreaId and clientId all as "0".
     */
    private static Response interceptWithHeaders(AppPreferences pref, Interceptor.Chain chain)
            throws IOException {
        Request request = chain.request();
        String token = pref.getToken();
        int countryCode = pref.getCountryInfo() == null ? 0 : pref.getCountryInfo().getCountryID();
        int cityID = pref.getCountryInfo() == null ? 0 : pref.getCountryInfo().getCityID();
        int areaID = pref.getCountryInfo() == null ? 0 : pref.getCountryInfo().getAreaID();
        int clientID = !pref.isLoggedIn() ? 0 : pref.getLoggedInUser().getClientId();

        // Only the Authorization header depends on the token: with a null token the request
        // carries the same nine other headers and no Authorization. addHeader appends, so a header
        // already set on the original request is sent twice rather than replaced.
        if (token != null) {
            request = request.newBuilder()
                    .addHeader("Lang", Locale.getDefault().getLanguage())
                    .addHeader("Authorization", token)
                    .addHeader("CountryId", String.valueOf(countryCode))
                    .addHeader("AppId", "103")
                    .addHeader("CityId", String.valueOf(cityID))
                    .addHeader("AreaId", String.valueOf(areaID))
                    .addHeader("clientId", String.valueOf(clientID))
                    .addHeader("AndroidVersion", CommonUtils.getAndroidVersionInfo())
                    .addHeader("DeviceId", CommonUtils.getAndroidId())
                    .addHeader("DeviceType", "Android")
                    .build();
        } else {
            request = request.newBuilder()
                    .addHeader("Lang", Locale.getDefault().getLanguage())
                    .addHeader("CountryId", String.valueOf(countryCode))
                    .addHeader("AppId", "103")
                    .addHeader("CityId", String.valueOf(cityID))
                    .addHeader("AreaId", String.valueOf(areaID))
                    .addHeader("clientId", String.valueOf(clientID))
                    .addHeader("AndroidVersion", CommonUtils.getAndroidVersionInfo())
                    .addHeader("DeviceId", CommonUtils.getAndroidId())
                    .addHeader("DeviceType", "Android")
                    .build();
        }

        // proceed passes the rewritten request down the rest of the chain, and its response is
        // returned unchanged.
        return chain.proceed(request);
    }
}
