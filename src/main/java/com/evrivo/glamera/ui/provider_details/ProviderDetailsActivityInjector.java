/*
 * Static setters that assign an AppPreferences and an Analytics object straight into a
 * ProviderDetailsActivity's fields. Because they write the fields directly, those fields must stay
 * visible to this package.
 */
package com.evrivo.glamera.ui.provider_details;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import analytics.Analytics;

import common.types.GenericMarker;

public final class ProviderDetailsActivityInjector implements GenericMarker<ProviderDetailsActivity> {

  public static void injectPreferences(ProviderDetailsActivity instance, AppPreferences preferences) {
    instance.appPreferences = preferences;
  }

  /**
   * The factory goes into the socketClient field.
   */
  public static void injectFactory(ProviderDetailsActivity instance, Analytics factory) { instance.socketClient = factory; }

}
