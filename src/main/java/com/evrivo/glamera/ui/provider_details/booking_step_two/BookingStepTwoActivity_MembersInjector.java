/*
 * Static helpers that write supplied preferences and analytics instances straight into an already
 * created BookingStepTwoActivity's fields.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_two;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import analytics.Analytics;

import common.types.GenericMarker;

public final class BookingStepTwoActivity_MembersInjector
implements GenericMarker<BookingStepTwoActivity> {
    public static void injectPreferences(BookingStepTwoActivity bookingStepTwoActivity, AppPreferences appPreferences) {
        bookingStepTwoActivity.preferences = appPreferences;
    }

    /**
     * The parameter named factory is an Analytics instance, stored in analyticsTracker.
     */
    public static void injectFactory(BookingStepTwoActivity bookingStepTwoActivity, Analytics factory) {
        bookingStepTwoActivity.analyticsTracker = factory;
    }
}
