// Stand-in for play-services-maps' SupportMapFragment. On a device the map is drawn by Google Play
// services, which a Robolectric device does not have; this plain fragment shows an empty map area
// and hands out a GoogleMap stand-in that keeps the camera, the map type and the markers.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Gives the map to the callback on the main thread once the fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Any thread may call getMapAsync here, but in Play services' SupportMapFragment it must
        // be called on the main thread and throws otherwise.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map == null) map = new GoogleMap((ViewGroup) getView());
            callback.onMapReady(map);
        });
    }
}
