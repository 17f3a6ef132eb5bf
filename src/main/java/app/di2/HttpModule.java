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

import s9.b_2;
import te.b0_2;
import te.d0_2;
import te.f0_2;
import te.y_2;

/**
 * Builds the HTTP client, its header interceptor and helpers.
 */
public class HttpModule {

    /**
     * The loggingInterceptor and help parameters are accepted but not added to the built client.
     */
    public b0_2 provideOkHttpClient(y_2 mInterceptor, gf.a loggingInterceptor, b_2 help) {
        // Default client, returned unchanged if the TLS factory fails or has no trust manager.
        b0_2 okHttpClient = new b0_2();
        TlsSocketFactory tlsSocketFactory;
        try {
            tlsSocketFactory = new TlsSocketFactory();
            // The configured builder is used only when a trust manager exists; otherwise the
            // default client above is kept.
            if (tlsSocketFactory.getTrustManager() != null) {
                // Connection and read related timeouts are both 120 seconds; the header
                // interceptor runs before the Stetho network interceptor.
                okHttpClient = new b0_2.a().L(tlsSocketFactory, tlsSocketFactory.getTrustManager())
                        .K(120, TimeUnit.SECONDS).f(120, TimeUnit.SECONDS).a(mInterceptor)
                        .b(new StethoInterceptor())
                        .c();
            }
        } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
            // Any of these TLS setup exceptions falls back to the default client instead of
            // failing injection.
            e.printStackTrace();
        }
        return okHttpClient;
    }

    public b_2 provideHelper(ResourceProvider utils) {
        return new b_2(utils.getContext());
    }

    public y_2 provideInterceptor(AppPreferences preferences) {
        // The lambda reads preferences on every request, so header values follow the current
        // session state.
        return chain -> interceptWithHeaders(preferences, chain);
    }

    public gf.a provideLoggingInterceptor() {
        // BODY level logs full request and response bodies.
        return new gf.a().c(gf.a.a_2.BODY);
    }

    /**
     * Adds the app headers to each outgoing request and forwards it down the chain.
     */
    private static f0_2 interceptWithHeaders(AppPreferences pref, y_2.a chain)
            throws IOException {
        d0_2 request = chain.d();
        String token = pref.getToken();
        // With no stored country info the country, city and area headers all send 0.
        int countryCode = pref.getCountryInfo() == null ? 0 : pref.getCountryInfo().getCountryID();
        int cityID = pref.getCountryInfo() == null ? 0 : pref.getCountryInfo().getCityID();
        int areaID = pref.getCountryInfo() == null ? 0 : pref.getCountryInfo().getAreaID();
        // A logged-out user sends clientId 0; a logged-in user must have a non-null stored user.
        int clientID = !pref.isLoggedIn() ? 0 : pref.getLoggedInUser().getClientId();

        // Authorization is added only when a token exists; every other header is sent in both
        // branches.
        if (token != null) {
            request = request.i()
                    .a("Lang", Locale.getDefault().getLanguage())
                    .a("Authorization", token)
                    .a("CountryId", String.valueOf(countryCode))
                    .a("AppId", "103")
                    .a("CityId", String.valueOf(cityID))
                    .a("AreaId", String.valueOf(areaID))
                    .a("clientId", String.valueOf(clientID))
                    .a("AndroidVersion", CommonUtils.getAndroidVersionInfo())
                    .a("DeviceId", CommonUtils.getAndroidId())
                    .a("DeviceType", "Android")
                    .b();
        } else {
            // Same headers as above without Authorization.
            request = request.i()
                    .a("Lang", Locale.getDefault().getLanguage())
                    .a("CountryId", String.valueOf(countryCode))
                    .a("AppId", "103")
                    .a("CityId", String.valueOf(cityID))
                    .a("AreaId", String.valueOf(areaID))
                    .a("clientId", String.valueOf(clientID))
                    .a("AndroidVersion", CommonUtils.getAndroidVersionInfo())
                    .a("DeviceId", CommonUtils.getAndroidId())
                    .a("DeviceType", "Android")
                    .b();
        }

        return chain.a(request);
    }
}
