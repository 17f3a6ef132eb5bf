/*
 * Lets injection code set the activity's package-private appPreferences field, which must be set
 * before setup reads stored country info.
 */
package com.evrivo.glamera.ui.welcome.change_language;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class ChangeLanguageActivityInjector implements GenericMarker<ChangeLanguageActivity> {
    public static void injectAppPreferences(ChangeLanguageActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
