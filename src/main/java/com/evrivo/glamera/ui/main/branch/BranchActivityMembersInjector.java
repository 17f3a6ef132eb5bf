/*
 * Assigns BranchActivity's package-private appPreferences field directly from the same package.
 */
package com.evrivo.glamera.ui.main.branch;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class BranchActivityMembersInjector implements GenericMarker<BranchActivity> {
  public static void injectAppPreferences(BranchActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
