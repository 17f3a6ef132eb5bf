/*
 * Runs the welcome screen with the backend unreachable and a SIM country set, with location
 * permission granted. It then sends a connectivity change and waits for the stored country code to
 * move from its first value to the one found by the SIM.
 */
package com.evrivo.glamera.auth;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.ui.welcome.change_language.ChangeLanguageActivity;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A first run whose backend cannot be reached: once the connection is back, the welcome screen
 * looks the country up by location and, as the location service fails here, by the SIM.
 */
public class CountryFromSimTest extends AppTestBase {

    @BeforeClass
    public static void unreachableBackend() {
        // JUnit runs the base class's startServer before this hook, so this value replaces the
        // server URL set there. The host cannot be resolved.
        System.setProperty("app.baseUrl", "http://backend.invalid/api/");
    }

    @Test
    public void theSimCountryIsStoredWhenTheConnectionReturns() {
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("eg");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        launch(ChangeLanguageActivity.class);
        waitUntil(() -> "+966".equals(prefs().getCountryInfo().getCountryCode()));
        app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        waitUntil(() -> "+20".equals(prefs().getCountryInfo().getCountryCode()));
    }
}
