/*
 * Connects CancelBookingPopUp to its inflated layout. The constructor finds the date, salon name
 * and salon image views by id and stores them in the pop-up's fields, then attaches click
 * listeners that call onCloseClicked and onCancelOrderClicked. ButterKnife.bind in the pop-up
 * creates this object and returns it as the Unbinder that onDestroyView later calls.
 */
package com.evrivo.glamera.ui.booking.booking_list.cancel_booking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancelBookingPopUp_ViewBinding implements Unbinder {
    private CancelBookingPopUp target;

    private View closeButton;
    private View cancelOrderButton;

    public CancelBookingPopUp_ViewBinding(CancelBookingPopUp target, View source) {
        this.target = target;

        // Required lookups fail with an exception naming the field when the id is absent from the
        // layout or the view has another type. The ids here must therefore match the pop-up's
        // layout.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvSalonName = Utils.findRequiredViewAsType(source, R.id.tv_salon_name, "field 'tvSalonName'", TextView.class);
        target.ivSalonImage = Utils.findRequiredViewAsType(source, R.id.iv_salon_image, "field 'ivSalonImage'", RoundedImageView.class);

        closeButton = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // does not dismiss twice or notify the cancel listener twice.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClicked();
            }
        });
        cancelOrderButton = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'onCancelOrderClicked'");
        cancelOrderButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelOrderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Because target is set to null on the first unbind, a second unbind throws. After the
        // first one, the pop-up's view fields are null and neither button has a listener.
        CancelBookingPopUp target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDate = null;
        target.tvSalonName = null;
        target.ivSalonImage = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
        cancelOrderButton.setOnClickListener(null);
        cancelOrderButton = null;
    }
}
