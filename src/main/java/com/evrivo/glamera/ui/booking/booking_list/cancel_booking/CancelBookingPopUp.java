/*
 * Shows a confirmation pop-up for cancelling one booking over a blurred, dimmed copy of the screen
 * behind it. The opener must call setBooking and setListener before the dialog is built, because
 * onCreateDialog inflates the layout, binds the views through ButterKnife and fills them from the
 * booking. The cancel button closes the pop-up and hands the same booking back through
 * OnCancelOrderListener; the close button only dismisses. onDestroyView releases the bindings made
 * in onCreateDialog.
 */
package com.evrivo.glamera.ui.booking.booking_list.cancel_booking;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.utils.ImageUtils;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import java.util.Objects;

public class CancelBookingPopUp extends SupportBlurDialogFragment {

    @BindView(R.id.iv_salon_image)
    RoundedImageView ivSalonImage;
    @BindView(R.id.tv_salon_name)
    TextView tvSalonName;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private Booking booking;
    private OnCancelOrderListener listener;
    private Unbinder unbinder;

    /**
     * Fills the three bound views from the booking, so the views must already be bound and the
     * booking set. The date line is the formatted date, the localized R.string.at word and the
     * formatted time, joined by single spaces.
     */
    private void bindData() {
        ImageUtils.loadImage(ivSalonImage, booking.getImagePath(), null);
        tvDate.setText(booking.getDateFormatted() + " " + getResources().getString(R.string.at) + " " + booking.getTimeFormatted());
        tvSalonName.setText(booking.getSiteName());
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public void setListener(OnCancelOrderListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return false;
    }

    @Override
    protected boolean isDimmingEnable() {
        return true;
    }

    /**
     * Lets the blur library use RenderScript only on API level 22 (LOLLIPOP_MR1) and later.
     */
    @Override
    protected boolean isRenderScriptEnable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Dismisses first and then passes the stored booking to the listener, so the listener runs
     * after the pop-up has been asked to close.
     */
    @OnClick(R.id.btn_cancel_order)
    void onCancelOrderClicked() {
        this.dismiss();
        listener.onCancelOrder(booking);
    }

    @OnClick(R.id.btn_close)
    void onCloseClicked() {
        this.dismiss();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) Objects.requireNonNull(getActivity()));
        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_up_cancel_booking, null);
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside the pop-up do not close it, so it closes only through its buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own background show over
            // the blur instead of the default dialog background.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Re-created by the system without the booking and listener that its opener set: close.
        if (booking == null) dismiss(); else bindData();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // Stretches the dialog window to full width and height once it starts, so the layout
        // covers the whole screen over the blurred background.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    public interface OnCancelOrderListener {
        void onCancelOrder(Booking booking);
    }
}
