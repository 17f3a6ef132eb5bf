/*
 * Checks where the launcher screen sends the app for each stored state: nothing stored, a
 * signed-in user, a guest, or nobody after the first run. Each test writes the Application's own
 * preferences before starting the splash. startAndWait then reports the class of the screen the
 * splash started after one second of main-looper time. No backend is started; only the socket URL
 * is set.
 */
package com.evrivo.glamera.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.User;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.welcome.change_language.ChangeLanguageActivity;
import com.evrivo.glamera.ui.welcome.splash.SplashActivity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app starts from its manifest (MyApplication builds the graph) and the launcher screen routes
 * by what the app's preferences hold.
 */
@RunWith(RobolectricTestRunner.class)
public class StartNavigationTest {

    /** The tracking socket the graph opens goes to this machine only (nothing listens there). */
    @BeforeClass
    public static void localSocket() {
        System.setProperty("app.socketUrl", "ws://127.0.0.1:9/user-flow");
    }

    private AppPreferences preferences() {
        // Reads the Application's injected instance straight from its field, so the splash sees
        // what the test writes.
        return ((MyApplication) RuntimeEnvironment.getApplication()).appPreferences;
    }

    /** Starts the launcher screen, lets its one-second delay pass and returns where it went. */
    private String startAndWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Consumes the started intent. If the splash started nothing, next is null and the
        // following line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunLandsOnChangeLanguage() {
        assertEquals(ChangeLanguageActivity.class.getName(), startAndWait());
    }

    @Test
    public void signedInUserLandsOnHome() {
        preferences().setFirstTime(false);
        // A user parsed from minimal JSON, holding only an id and a token, is enough for the
        // splash to route to Home.
        preferences().setLoggedInUser(new Gson().fromJson("{\"UserId\":\"u1\",\"Token\":\"t1\"}", User.class));
        assertEquals(HomeActivity.class.getName(), startAndWait());
    }

    @Test
    public void guestLandsOnHomeAndAnyoneElseOnSignIn() {
        preferences().setFirstTime(false);
        assertEquals(SignInActivity.class.getName(), startAndWait());
        // A second splash is built after setGuest, because the first one has already started its
        // screen.
        preferences().setGuest();
        assertEquals(HomeActivity.class.getName(), startAndWait());
    }
}
