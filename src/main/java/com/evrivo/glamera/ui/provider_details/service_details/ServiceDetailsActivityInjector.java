/*
 * Assigns the activity's AppPreferences field from outside the class.
 */
package com.evrivo.glamera.ui.provider_details.service_details;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class ServiceDetailsActivityInjector implements GenericMarker<ServiceDetailsActivity> {

    public static void injectPreferences(ServiceDetailsActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
