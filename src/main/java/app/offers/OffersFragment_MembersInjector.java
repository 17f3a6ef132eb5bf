/*
 * Assigns AppPreferences to an OffersFragment's package-private prefs field, which is why it
 * shares that package.
 */
package app.offers;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class OffersFragment_MembersInjector implements GenericMarker<OffersFragment> {

  public static void injectPreferences(OffersFragment instance, AppPreferences preferences) {
    instance.prefs = preferences;
  }
}
