/*
 * Provides one static helper that writes an AppPreferences value into an EditProfileActivity's
 * package-private preferences field.
 */
package com.evrivo.glamera.ui.profile.edit_profile;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class EditProfileActivityMembersInjector implements GenericMarker<EditProfileActivity> {

    public static void injectPreferences(EditProfileActivity instance,
            AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
