// Stand-in for play-services-maps' UiSettings (see SupportMapFragment): the stand-in map draws no
// toolbar, zoom or my-location controls, so these switches have nothing to show or hide.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
