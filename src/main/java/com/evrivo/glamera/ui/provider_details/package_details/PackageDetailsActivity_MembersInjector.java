/*
 * Sets the injected AppPreferences on a PackageDetailsActivity by writing its package-visible
 * field directly, which is why that field is not private.
 */
package com.evrivo.glamera.ui.provider_details.package_details;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class PackageDetailsActivity_MembersInjector implements GenericMarker<PackageDetailsActivity> {

    public static void injectPreferences(PackageDetailsActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
