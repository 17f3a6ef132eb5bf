/*
 * Puts an AppPreferences instance straight into a SignUpActivity's package-visible field.
 */
package com.evrivo.glamera.ui.auth.sign_up;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class SignUpActivityMembersInjector implements GenericMarker<SignUpActivity> {
  public static void injectAppPreferences(SignUpActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
