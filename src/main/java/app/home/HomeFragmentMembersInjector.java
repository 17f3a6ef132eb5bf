package app.home;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

/**
 * Sets the fields that HomeFragment reads for preferences and analytics.
 */
public final class HomeFragmentMembersInjector
        implements lc.a<HomeFragment> {
    public static void injectPrefs(HomeFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAnalytics(HomeFragment instance, hg.a analytics) {
        instance.analytics = analytics;
    }
}
