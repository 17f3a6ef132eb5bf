// Stand-in for play-services-maps' BitmapDescriptorFactory (see SupportMapFragment); the library's
// own needs Google Play services to be initialised first. The descriptor wraps the resource id.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
    }
}
