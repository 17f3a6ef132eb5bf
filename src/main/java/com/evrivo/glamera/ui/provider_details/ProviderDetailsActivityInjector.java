package com.evrivo.glamera.ui.provider_details;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

/**
 * Field injector for ProviderDetailsActivity; each method only assigns one field on the given
 * instance.
 */
public final class ProviderDetailsActivityInjector implements lc.a<ProviderDetailsActivity> {

  public static void injectPreferences(ProviderDetailsActivity instance, AppPreferences preferences) {
    instance.appPreferences = preferences;
  }

  /**
   * The factory goes into the trackingSource field.
   */
  public static void injectFactory(ProviderDetailsActivity instance, hg.a factory) { instance.trackingSource = factory; }

}
