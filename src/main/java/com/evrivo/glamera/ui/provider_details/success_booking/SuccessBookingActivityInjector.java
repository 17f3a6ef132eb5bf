/*
 * Assigns the package-private `prefs` and `analytics` fields of a `SuccessBookingActivity`, one
 * field per static method. `trackOrderView` reads both fields, so both methods must be called
 * before the activity's setup.
 */
package com.evrivo.glamera.ui.provider_details.success_booking;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import analytics.Analytics;

import common.types.GenericMarker;

public final class SuccessBookingActivityInjector implements GenericMarker<SuccessBookingActivity> {

  public static void injectPrefs(SuccessBookingActivity instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(SuccessBookingActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
