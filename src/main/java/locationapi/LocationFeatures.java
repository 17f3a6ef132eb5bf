/*
 * Advertises one feature to the service, at version 1, so both sides know that updates can be
 * answered through a status callback.
 */
package locationapi;

import com.google.android.gms.common.Feature;

/**
 * Features the location client declares to the service: updates answered through a status callback.
 */
public final class LocationFeatures {
    public static final Feature[] API_FEATURES = {new Feature("location_updates_with_callback", 1L)};
}
