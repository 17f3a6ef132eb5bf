/*
 * Static setters fill the activity's package-private preferences and analytics fields from
 * outside; the class holds no state of its own and must run before those fields are read.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_one;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import analytics.Analytics;

import common.types.GenericMarker;

public final class BookingStepOneActivityMembersInjector implements
        GenericMarker<BookingStepOneActivity> {


    public static void injectPreferences(
            BookingStepOneActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAnalytics(
            BookingStepOneActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

}
