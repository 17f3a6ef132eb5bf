/*
 * Opens the two private SharedPreferences files the app uses, settings in "PREF_APP_SETTINGS" and
 * session in "PREF_USER_SESSION". It combines them with a ResourceProvider into AppPreferences.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.utils.ResourceProvider;

public class PreferencesModule {

    // Preferences: Build and provide preferences
    SharedPreferences provideAppSettings(Context context) {
        return context.getSharedPreferences("PREF_APP_SETTINGS", Context.MODE_PRIVATE);
    }

    SharedPreferences provideUserSession(Context context) {
        return context.getSharedPreferences("PREF_USER_SESSION", Context.MODE_PRIVATE);
    }

    // Preferences: Build and provide preferences
    AppPreferences createAppPreferences(SharedPreferences appSettings,
                                        SharedPreferences userSession, ResourceProvider utils) {
        // AppPreferences takes the session store first and the settings store second, the reverse
        // of this method's parameter order.
        return new AppPreferences(userSession, appSettings, utils);
    }
}
