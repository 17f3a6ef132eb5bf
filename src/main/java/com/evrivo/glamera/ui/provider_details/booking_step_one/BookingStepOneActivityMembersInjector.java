package com.evrivo.glamera.ui.provider_details.booking_step_one;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

/**
 * Sets the injected fields on the activity.
 */
public final class BookingStepOneActivityMembersInjector implements
        lc.a<BookingStepOneActivity> {


    public static void injectPreferences(
            BookingStepOneActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAnalytics(
            BookingStepOneActivity instance, hg.a analytics) {
        instance.analytics = analytics;
    }

}
