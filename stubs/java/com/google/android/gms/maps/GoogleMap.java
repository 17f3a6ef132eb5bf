// Stand-in for play-services-maps' GoogleMap (see SupportMapFragment): keeps the camera position
// and the map type, tells the camera-idle listener after every camera change, and shows each
// marker as a small view in the map area whose tap goes to the marker-click listener.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final ViewGroup mapView;
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(ViewGroup mapView) {
        this.mapView = mapView;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves at once; the idle listener hears of it on the main thread, as after a real move. */
    public final void moveCamera(CameraUpdate update) {
        camera = CameraPosition.fromLatLngZoom(update.target, update.zoom);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    /** Nothing is drawn, so the animation ends where moveCamera does. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final Marker addMarker(MarkerOptions options) {
        // The options are ignored, so the marker's view is not placed at the options' position as
        // a library marker is.
        Marker marker = new Marker();
        View view = new View(mapView.getContext());
        view.setOnClickListener(v -> {
            // The listener's result is ignored; in the library a false result lets the default
            // behaviour run, moving the camera to the marker and opening its info window.
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
        });
        mapView.addView(view, 48, 48);
        return marker;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** There is no location dot to draw. */
    public final void setMyLocationEnabled(boolean enabled) {
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
