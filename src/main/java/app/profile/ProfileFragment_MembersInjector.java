/*
 * Assigns the fragment's package-private prefs field directly; it must run before setup, since the
 * fragment dereferences prefs from onBeforeSetup on.
 */
package app.profile;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class ProfileFragment_MembersInjector implements GenericMarker<ProfileFragment> {
  public static void injectPrefs(ProfileFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
