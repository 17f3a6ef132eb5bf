/*
 * Assigns SplashActivity's package-visible preferences and analytics fields from outside the
 * class, which works only because both classes share a package; both calls must run before the
 * splash setup hooks use those fields.
 */
package com.evrivo.glamera.ui.welcome.splash;

import analytics.Analytics;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class SplashActivityInjector implements GenericMarker<SplashActivity> {
    public static void injectPreferences(SplashActivity activity, AppPreferences preferences) {
        activity.preferences = preferences;
    }

    public static void injectAnalytics(SplashActivity activity, Analytics analytics) {
        activity.analytics = analytics;
    }
}
