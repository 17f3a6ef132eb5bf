// Stand-in for play-services-maps' Marker (see SupportMapFragment): a marker the stand-in map added.
package com.google.android.gms.maps.model;

public final class Marker {

    public Marker() {
    }
}
