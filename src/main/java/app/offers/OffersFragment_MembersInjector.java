package app.offers;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

/**
 * Sets the fragment's preferences field from outside the class.
 */
public final class OffersFragment_MembersInjector implements lc.a<OffersFragment> {

  public static void injectPreferences(OffersFragment instance, AppPreferences preferences) {
    // Writes straight to the field, so prefs stays null until this runs.
    instance.prefs = preferences;
  }
}
