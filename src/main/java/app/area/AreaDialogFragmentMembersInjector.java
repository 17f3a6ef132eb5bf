/*
 * Assigns the injected preferences straight to the dialog's field, so that field must not be
 * private for this to compile.
 */
package app.area;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class AreaDialogFragmentMembersInjector implements GenericMarker<AreaDialogFragment> {
    public static void injectPreferences(
            AreaDialogFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
