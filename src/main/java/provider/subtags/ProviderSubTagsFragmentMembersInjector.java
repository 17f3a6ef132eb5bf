/*
 * Injects the fragment's preferences and analytics fields by direct assignment; both must run
 * before the fragment handles a selection, since selection handling and tracking read these
 * fields.
 */
package provider.subtags;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import analytics.Analytics;

import common.types.GenericMarker;

public final class ProviderSubTagsFragmentMembersInjector implements GenericMarker<ProviderSubTagsFragment> {
    public static void injectPreferences(ProviderSubTagsFragment providerSubTagsFragment, AppPreferences appPreferences) {
        providerSubTagsFragment.preferences = appPreferences;
    }

    public static void injectTracker(ProviderSubTagsFragment providerSubTagsFragment, Analytics tracker) {
        providerSubTagsFragment.tracker = tracker;
    }
}
