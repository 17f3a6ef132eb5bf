/*
 * Injects AppPreferences into a BookingDetailsActivity by writing straight into its
 * package-private field rather than through a setter.
 */
package com.evrivo.glamera.ui.booking.booking_details;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class BookingDetailsActivityMembersInjector implements GenericMarker<BookingDetailsActivity> {


    public static void injectAppPreferences(BookingDetailsActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

}
