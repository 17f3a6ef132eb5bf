package booking.list;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

/**
 * Sets the field directly, so preferences must be in place before onBeforeSetup reads it.
 */
public final class BookingListFragmentInjector implements lc.a<BookingListFragment> {
  public static void injectPreferences(BookingListFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
