/*
 * Assigns HomeActivity's package-private analyticsTracker and appPreferences fields directly from
 * the same package, one static method per field.
 */
package com.evrivo.glamera.ui.home;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import analytics.Analytics;

import common.types.GenericMarker;

public final class HomeActivityMembersInjector implements GenericMarker<HomeActivity> {
  public static void injectAppPreferences(HomeActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAnalyticsTracker(HomeActivity instance,
      Analytics analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
