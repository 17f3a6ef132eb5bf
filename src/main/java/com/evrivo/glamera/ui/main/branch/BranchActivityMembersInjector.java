package com.evrivo.glamera.ui.main.branch;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

/**
 * Assigns the injected preferences field of BranchActivity.
 */
public final class BranchActivityMembersInjector implements lc.a<BranchActivity> {
  public static void injectAppPreferences(BranchActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
