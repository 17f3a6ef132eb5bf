/*
 * Sets the preferences field of a fragment directly; this must happen before its onBeforeSetup
 * runs.
 */
package booking.list;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class BookingListFragmentInjector implements GenericMarker<BookingListFragment> {
  public static void injectPreferences(BookingListFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
