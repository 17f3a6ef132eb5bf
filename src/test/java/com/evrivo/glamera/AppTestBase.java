/*
 * Base for screen tests. One BackendServer per test class is started before any test, and its URLs
 * are written to the system properties the app reads. Before each test the device gets a fixed
 * ANDROID_ID and touch mode, and the init providers are run. Subclasses open screens with launch
 * and use idle and waitUntil to let server answers reach the main looper. prefs, signIn and
 * inRiyadh prepare the stored state that screens read.
 */
package com.evrivo.glamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evrivo.glamera.app.MyApplication;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.User;
import com.evrivo.glamera.data.model.other.Country;
import com.evrivo.glamera.data.remote.AuthServices;
import com.evrivo.glamera.data.remote.request.SignUpRequest;
import com.evrivo.glamera.data.remote.request.VerifyPhoneNumberRequest;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.di2.AppPreferencesFactory;
import app.di2.AppSettingsPrefsFactory;
import app.di2.AppUtilsFactory;
import app.di2.PreferencesModule;
import app.di2.SessionPrefsFactory;
import app.di2.UtilsModule;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.BackendServer;

/**
 * Screen tests run the app as its manifest starts it (MyApplication and its graph) against the
 * backend stand-in on 127.0.0.1, which the app's URL settings point at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The client of the stand-in's seed data, a +966 number as the sign-in screen sends it. */
    protected static final String PHONE = "0501234567";

    /**
     * Static so the class-level hooks and the static helpers share it. It is replaced whenever
     * startServer runs again.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 is passed to BackendServer.start. The properties are set here, before the test's
        // Application is created and reads them.
        server = BackendServer.start(0);
        System.setProperty("app.baseUrl", server.url());
        System.setProperty("app.socketUrl", server.socketUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void device() {
        // Every test gets the same ANDROID_ID, so code that reads it sees one value on each run.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
        // A phone's user touches the screen: views gain no focus until typed into.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // On a device the manifest's init providers run before the app; Robolectric leaves them to us.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** The app's preferences, over the same two files that the graph's AppPreferences uses. */
    protected static AppPreferences prefs() {
        // A fresh instance is built on each call. Values written through it reach the app only
        // through the stored files, and values the app stored are read back from them.
        PreferencesModule module = new PreferencesModule();
        return AppPreferencesFactory.proxyCreateAppPreferences(module,
                AppSettingsPrefsFactory.proxyProvideAppSettings(module, app()),
                SessionPrefsFactory.proxyProvideUserSession(module, app()),
                AppUtilsFactory.proxyCreateAppUtils(new UtilsModule(), app()));
    }

    /** Signs the seed client in on the server (code, then verify) and stores the user as the app does. */
    protected static User signIn() {
        // A separate Retrofit client against the server's URL, with Gson and RxJava 2 adapters,
        // creates the user without any screen. blockingGet waits for each answer and rethrows a
        // failed call.
        AuthServices auth = new Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AuthServices.class);
        SignUpRequest request = new SignUpRequest();
        request.setMobileNumber(PHONE);
        auth.addOrGet(request).blockingGet();
        VerifyPhoneNumberRequest verify = new VerifyPhoneNumberRequest();
        verify.setPhoneNumber(PHONE);
        // The code is read back from the server for this number after addOrGet has asked for one.
        verify.setCode(server.verificationCode(PHONE));
        User user = auth.verifyPhoneNumber(verify).blockingGet().getResult();
        inRiyadh();
        prefs().setLoggedInUser(user);
        return user;
    }

    /** Stores what the first-run screen stores on a device: Saudi Arabia, the city Riyadh and its area. */
    protected static void inRiyadh() {
        // These are the IDs that AuthFlowTest expects after the first-run screen: city 3 and area
        // 31.
        Country country = new Country();
        country.setCountryNameEn("Saudi Arabia");
        country.setCountryNameAr("السعودية");
        country.setCountryNameCode("SA");
        country.setCountryCode("+966");
        country.setCountryID(2);
        country.setCityID(3);
        country.setAreaID(31);
        prefs().setCountryInfo(country);
        // With the first-time flag cleared, the launcher does not send the app to the first-run
        // screen.
        prefs().setFirstTime(false);
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity to resumed and visible. idle() then runs what its start
        // queued on the main looper before the activity is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main looper (results of server calls arrive there). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, up to 10 s, for server answers and the main looper until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is measured in wall-clock time, while each pass advances the main looper's
        // own clock by 50 ms, so timers and delayed posts in the app move forward with the
        // polling. The condition is checked only after an idle, so even a condition already true
        // costs one pass. The 20 ms sleep gives background threads time to deliver server answers.
        // If the condition never holds, about 140 passes run before the AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen that the given one started last (null when none). */
    protected static Intent nextStarted(Activity from) {
        // getNextStartedActivity consumes the intent it returns, so a later call does not see that
        // intent again.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The first view under v, v itself included, of this type that passes the test. */
    protected static <T extends View> T find(View v, Class<T> type, Predicate<T> test) {
        // Searches pre-order, depth first: v is tried before its children, and the first match in
        // child order wins.
        if (type.isInstance(v) && test.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, test);
                if (found != null) return found;
            }
        return null;
    }
}
