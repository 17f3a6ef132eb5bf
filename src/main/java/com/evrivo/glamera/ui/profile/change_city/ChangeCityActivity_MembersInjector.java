/*
 * Assigns the given AppPreferences to ChangeCityActivity's injected preferences field, which the
 * activity reads for the stored country, city and area.
 */
package com.evrivo.glamera.ui.profile.change_city;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class ChangeCityActivity_MembersInjector implements GenericMarker<ChangeCityActivity> {
  public static void injectAppPreferences(ChangeCityActivity instance, AppPreferences appPreferences) {
    instance.preferences = appPreferences;
  }
}
