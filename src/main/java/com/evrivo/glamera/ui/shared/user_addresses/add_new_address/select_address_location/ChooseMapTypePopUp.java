/*
 * Shows a full-screen blurred dialog that lets the user switch between the normal and satellite
 * map types. The caller sets the current type and a MapTypeListener before showing it;
 * onCreateDialog inflates the layout, binds its views and highlights the current type. Picking an
 * option highlights it at once, then after 300 ms dismisses the dialog and passes the matching
 * GoogleMap constant to the listener. The close button dismisses without any callback.
 */
package com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.GoogleMap;
import com.evrivo.elixir.R;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import java.util.Objects;

public class ChooseMapTypePopUp extends SupportBlurDialogFragment {

    @BindView(R.id.bg_default)
    LinearLayout bgDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.bg_satellite)
    LinearLayout bgSatellite;
    @BindView(R.id.tv_satellite)
    TextView tvSatellite;

    private Unbinder unbinder;
    private int mapType;
    private MapTypeListener listener;

    private void selectDefaultMap() {
        dismiss();
        listener.onMapTypeSelected(GoogleMap.MAP_TYPE_NORMAL);
    }

    private void selectSatelliteMap() {
        dismiss();
        listener.onMapTypeSelected(GoogleMap.MAP_TYPE_SATELLITE);
    }

    /**
     * Highlighting one option always resets the other to no background and black text, so exactly
     * one option looks selected.
     */
    private void highlightDefaultMap() {
        bgDefault.setBackground(getResources().getDrawable(R.drawable.bg_rounded_blue));
        tvDefault.setTextColor(getResources().getColor(R.color.darkBlue));
        bgSatellite.setBackground(null);
        tvSatellite.setTextColor(getResources().getColor(R.color.black));
    }

    private void highlightSatelliteMap() {
        bgSatellite.setBackground(getResources().getDrawable(R.drawable.bg_rounded_blue));
        tvSatellite.setTextColor(getResources().getColor(R.color.darkBlue));
        bgDefault.setBackground(null);
        tvDefault.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Any type other than normal or satellite, such as terrain or hybrid, leaves both options
     * unhighlighted.
     */
    private void updateHighlight() {
        if (mapType == GoogleMap.MAP_TYPE_NORMAL) {
            highlightDefaultMap();
        } else if (mapType == GoogleMap.MAP_TYPE_SATELLITE) {
            highlightSatelliteMap();
        }
    }

    @Override
    protected boolean isRenderScriptEnable() {
        // The library's RenderScript blur is enabled only from API 22 upward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return false;
    }

    @Override
    protected boolean isDimmingEnable() {
        return true;
    }

    public void setListener(MapTypeListener listener) {
        this.listener = listener;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    @OnClick(R.id.btn_close)
    void onCloseClicked() {
        dismiss();
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.pop_up_choose_map_type, null);
        // Binding must come before updateHighlight, which uses the bound views; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, dialogView);
        builder.setView(dialogView);
        AlertDialog closePopup = builder.create();
        closePopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not dismiss it.
        closePopup.setCanceledOnTouchOutside(false);
        if (closePopup.getWindow() != null) {
            closePopup.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        updateHighlight();
        return closePopup;
    }

    @OnClick(R.id.bg_default)
    void onDefaultMapClicked() {
        highlightDefaultMap();
        // The 300 ms delay keeps the new highlight visible for a moment before the dismiss and the
        // listener callback run.
        new Handler().postDelayed(this::selectDefaultMap, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.bg_satellite)
    void onSatelliteMapClicked() {
        highlightSatelliteMap();
        new Handler().postDelayed(this::selectSatelliteMap, 300);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Stretches the dialog window to fill the screen each time the fragment starts.
            dialog.getWindow().setLayout(width, height);
        }
    }

    public interface MapTypeListener {
        void onMapTypeSelected(int mapType);
    }
}
