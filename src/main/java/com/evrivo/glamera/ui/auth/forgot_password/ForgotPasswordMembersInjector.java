/*
 * Assigns AppPreferences to ForgotPasswordActivity's package-private preferences field, which must
 * happen before its onBeforeSetup reads the saved country.
 */
package com.evrivo.glamera.ui.auth.forgot_password;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class ForgotPasswordMembersInjector implements GenericMarker<ForgotPasswordActivity> {

    public static void injectPreferences(ForgotPasswordActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

}
