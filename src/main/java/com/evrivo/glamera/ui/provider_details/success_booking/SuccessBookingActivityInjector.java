package com.evrivo.glamera.ui.provider_details.success_booking;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import hg.a;

/**
 * Fills the package-private fields that trackOrderView reads. Both must be set before
 * onBeforeSetup.
 */
public final class SuccessBookingActivityInjector implements lc.a<SuccessBookingActivity> {

  public static void injectPrefs(SuccessBookingActivity instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(SuccessBookingActivity instance, a analytics) {
    instance.analytics = analytics;
  }
}
