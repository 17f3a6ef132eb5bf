/*
 * Assigns the activity's package-visible AppPreferences field from outside the class.
 */
package com.evrivo.glamera.ui.provider_details.provider_reviews;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class ProviderReviewsActivityInjector implements GenericMarker<ProviderReviewsActivity> {

    public static void injectPreferences(ProviderReviewsActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
