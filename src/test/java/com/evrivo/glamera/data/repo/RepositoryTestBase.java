/*
 * Shared setup for the repository tests. One server per class is started and its URLs published as
 * system properties. Before each test, the preferences, header interceptor, OkHttp client and
 * Retrofit are rebuilt by calling the generated factory proxies directly. A test creates a
 * repository from retrofit.create, passes it through injected, and blocks on the repository's
 * LiveData with await. signIn and pickCity change state on the server and in prefs, so they must
 * run before the request they affect.
 */
package com.evrivo.glamera.data.repo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.LiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.City;
import com.evrivo.glamera.data.model.other.Country;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.AuthServices;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.request.SignUpRequest;
import com.evrivo.glamera.data.remote.request.VerifyPhoneNumberRequest;
import com.evrivo.glamera.utils.ResourceProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di2.AppPreferencesFactory;
import app.di2.AppSettingsPrefsFactory;
import app.di2.AppUtilsFactory;
import app.di2.ClientFactory;
import app.di2.ClientModule;
import app.di2.HelperFactory;
import app.di2.HttpModule;
import app.di2.InterceptorFactory;
import app.di2.LoggingInterceptorFactory;
import app.di2.OkHttpClientFactory;
import app.di2.PreferencesModule;
import app.di2.RetrofitFactory;
import app.di2.RetrofitModule;
import app.di2.SessionPrefsFactory;
import app.di2.UtilsModule;
import retrofit2.Retrofit;
import stubserver.BackendServer;

/**
 * Runs repositories through the app's own client as app/di2 builds it (header interceptor, Gson,
 * RxJava2) against the backend stand-in on 127.0.0.1, which the base URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RepositoryTestBase {

    /** A client of the stand-in's seed data, signed in by phone. */
    static final String PHONE = "0501234567";

    /**
     * Static because one server serves every test of a class: it starts before the first test and
     * closes after the last.
     */
    static BackendServer server;
    /**
     * Rebuilt for each test in buildClient. signIn and pickCity write session and city into it,
     * and repositories read them from it.
     */
    AppPreferences prefs;
    /**
     * Every service interface a test creates comes from this instance, so all requests pass
     * through the app's interceptors.
     */
    Retrofit retrofit;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, so its URLs are read back from it rather than
        // fixed.
        server = BackendServer.start(0);
        // Set here, before any @Before method builds a client, so the client built from that
        // setting targets this server.
        System.setProperty("app.baseUrl", server.url());
        System.setProperty("app.socketUrl", server.socketUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void buildClient() {
        // Robolectric supplies the application context that the preference stores and resources
        // are built on.
        Context context = RuntimeEnvironment.getApplication();
        // A device always has an id; the header interceptor sends it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
        // The proxies are called in dependency order: resources and both preference stores come
        // before AppPreferences, and AppPreferences comes before the interceptor that is built on
        // it.
        PreferencesModule preferences = new PreferencesModule();
        ResourceProvider resources = AppUtilsFactory.proxyCreateAppUtils(new UtilsModule(), context);
        prefs = AppPreferencesFactory.proxyCreateAppPreferences(preferences,
                AppSettingsPrefsFactory.proxyProvideAppSettings(preferences, context),
                SessionPrefsFactory.proxyProvideUserSession(preferences, context), resources);
        HttpModule http = new HttpModule();
        // The OkHttp client combines the prefs-based interceptor, the logging interceptor and the
        // helper, and Retrofit wraps that client.
        retrofit = RetrofitFactory.proxyProvideRetrofit(new RetrofitModule(),
                OkHttpClientFactory.proxyProvideOkHttpClient(http,
                        InterceptorFactory.proxyProvideInterceptor(http, prefs),
                        LoggingInterceptorFactory.proxyProvideLoggingInterceptor(http),
                        HelperFactory.proxyProvideHelper(http, resources)));
    }

    <R extends BaseRepository> R injected(R repository) {
        // Fills the member the app's injector would set, using a new client from ClientModule. It
        // returns the same repository so calls can be chained.
        BaseRepository_MembersInjector.injectDisposable(repository, ClientFactory.proxyCreateClient(new ClientModule()));
        return repository;
    }

    AuthRepository authRepository() {
        // Takes its own ResourceProvider built on the application, separate from the one
        // buildClient made.
        return injected(new AuthRepository(retrofit.create(AuthServices.class), prefs,
                new ResourceProvider(RuntimeEnvironment.getApplication())));
    }

    /** Signs in by phone as the app does: request a code, then verify it. */
    DataSource<?> signIn(String phone) {
        AuthRepository auth = authRepository();
        SignUpRequest request = new SignUpRequest();
        request.setMobileNumber(phone);
        // The first request makes the server issue a code for the number. Its result is waited for
        // but not checked.
        await(auth.addOrGet(request));
        VerifyPhoneNumberRequest verify = new VerifyPhoneNumberRequest();
        verify.setPhoneNumber(phone);
        // The code is read straight from the server, so no message has to arrive anywhere.
        verify.setCode(server.verificationCode(phone));
        // Returns the verification result; the tests here ignore it and rely on the session it
        // leaves in prefs.
        return await(auth.verifyPhoneNumber(verify));
    }

    /** Stores a city of the server's list as the city screen does; lists are limited to that city. */
    void pickCity(String country, String name) {
        GeneralRepository general = injected(new GeneralRepository(prefs, retrofit.create(GeneralServices.class)));
        // Walks the country's city list and stores the id of every city whose name matches. With
        // no match, nothing is written and prefs keep their previous city.
        for (City city : await(general.getCities(country)).data.getResult()) {
            if (city.getName().equals(name)) {
                // The stored Country is read, changed and written back, so its other fields are
                // kept.
                Country chosen = prefs.getCountryInfo();
                chosen.setCityID(city.getId());
                prefs.setCountryInfo(chosen);
            }
        }
    }

    /** Lets the main looper deliver what the repository posts, until a value arrives. */
    static <T> DataSource<T> await(LiveData<DataSource<T>> data) {
        // A ten-second deadline stops a reply that never comes from hanging the run.
        long end = System.currentTimeMillis() + 10_000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            // Idling the main looper runs tasks posted to it, which is how a posted value reaches
            // getValue.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives the request's own threads time to run between idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of a checked exception.
                throw new AssertionError(e);
            }
        }
        // Still null if the deadline passed with no value.
        return data.getValue();
    }
}
