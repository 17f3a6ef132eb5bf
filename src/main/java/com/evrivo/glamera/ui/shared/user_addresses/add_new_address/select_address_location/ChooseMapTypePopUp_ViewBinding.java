/*
 * Connects ChooseMapTypePopUp's annotated fields and click methods to the views of an inflated
 * layout using ButterKnife's helpers. The constructor finds each required view by id, casts it
 * into the popup's field and installs a debouncing click listener that calls the popup's handler;
 * unbind reverses all of this. The three clickable views are kept in fields so their listeners can
 * be removed later.
 */
package com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrivo.elixir.R;

public class ChooseMapTypePopUp_ViewBinding implements Unbinder {
    private ChooseMapTypePopUp target;

    private View defaultClickView;
    private View satelliteClickView;
    private View closeClickView;

    public ChooseMapTypePopUp_ViewBinding(ChooseMapTypePopUp target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming this field and method when the id is absent
        // from the layout, so a layout mismatch fails at bind time rather than on first use.
        View defaultView = Utils.findRequiredView(source, R.id.bg_default, "field 'bgDefault' and method 'onDefaultMapClicked'");
        target.bgDefault = Utils.castView(defaultView, R.id.bg_default, "field 'bgDefault'", LinearLayout.class);
        this.defaultClickView = defaultView;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap triggers one selection.
        defaultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDefaultMapClicked();
            }
        });
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        View satelliteView = Utils.findRequiredView(source, R.id.bg_satellite, "field 'bgSatellite' and method 'onSatelliteMapClicked'");
        target.bgSatellite = Utils.castView(satelliteView, R.id.bg_satellite, "field 'bgSatellite'", LinearLayout.class);
        this.satelliteClickView = satelliteView;
        satelliteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSatelliteMapClicked();
            }
        });
        target.tvSatellite = Utils.findRequiredViewAsType(source, R.id.tv_satellite, "field 'tvSatellite'", TextView.class);
        closeClickView = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
        closeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseMapTypePopUp target = this.target;
        // A second unbind throws instead of silently doing nothing, which exposes a double
        // release.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bgDefault = null;
        target.tvDefault = null;
        target.bgSatellite = null;
        target.tvSatellite = null;

        defaultClickView.setOnClickListener(null);
        defaultClickView = null;
        satelliteClickView.setOnClickListener(null);
        satelliteClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
