/*
 * Assigns HomeFragment's package-visible prefs and analytics fields through two static setters
 * that write straight into the given instance.
 */
package app.home;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import analytics.Analytics;

import common.types.GenericMarker;

public final class HomeFragmentMembersInjector
        implements GenericMarker<HomeFragment> {
    public static void injectPrefs(HomeFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAnalytics(HomeFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
