/*
 * Shows a full-screen blurred dialog that asks the user to rate a past booking and optionally add
 * a comment, then passes the result to a RateSubmitListener. The opener must call setBooking and
 * setListener before the dialog is created. onCreateDialog inflates the layout, binds the views
 * through ButterKnife, fills in the booking's image, date and site name, and wires the rating bar
 * so the comment box appears only for a non-zero rating. Close and skip only dismiss; submit
 * rejects a zero rating, otherwise dismisses and reports the rating. onDestroyView releases the
 * bindings made in onCreateDialog.
 */
package com.evrivo.glamera.ui.main.rate_provider;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.ImageUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import java.util.Objects;

public class RateProviderPopUp extends SupportBlurDialogFragment {

    private Unbinder unbinder;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_salon_name)
    TextView tvSalonName;
    @BindView(R.id.iv_salon_image)
    RoundedImageView ivSalonImage;
    @BindView(R.id.rate)
    ScaleRatingBar ratingBar;
    @BindView(R.id.et_comment)
    EditText comment;

    private RateSubmitListener listener;
    private Booking booking;

    // The comment box is only shown once a rating has been chosen
    private void updateCommentVisibility(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // A rating of exactly 0 counts as no choice, the same test that blocks submitting in
        // onSubmitClicked.
        comment.setVisibility(rating == 0 ? View.GONE : View.VISIBLE);
    }

    private void bindBookingDetails() {
        // The image is loaded only for a non-null, non-empty path; otherwise the view keeps what
        // the layout gives it.
        if (booking.getImagePath() != null && !booking.getImagePath().isEmpty()) {
            ImageUtils.loadImage(ivSalonImage, booking.getImagePath(), null);
        }

        // Joins the formatted date, the localized R.string.at word and the formatted time,
        // separated by single spaces.
        tvDate.setText(booking.getDateFormatted() + " " + getResources().getString(R.string.at) + " " + booking.getTimeFormatted());
        tvSalonName.setText(booking.getSiteName());
    }

    private void setupRatingListener() {
        // Every change is forwarded, whether it comes from the user or from code;
        // updateCommentVisibility ignores fromUser.
        ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> updateCommentVisibility(ratingBar, rating, fromUser));
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public void setListener(RateSubmitListener listener) {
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

    @Override
    protected boolean isRenderScriptEnable() {
        // RenderScript blurring is enabled only on API 22 and above; older devices get false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Both buttons share this handler and close without telling the listener anything.
     */
    @OnClick({R.id.btn_close, R.id.btn_skip})
    void onCloseClicked() {
        dismiss();
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // requireNonNull throws at once if the fragment is not attached to an activity, rather
        // than failing later during inflation.
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_up_rate_provider, null);

        // Views are bound here because the layout lives inside the dialog; the Unbinder is kept so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);

        Dialog alertDialog = builder.create();

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside do not close the popup, so it leaves only through its buttons or Back.
        alertDialog.setCanceledOnTouchOutside(false);

        if (alertDialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape and the blur behind it
            // show instead of the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Re-created by the system without the booking and listener that its opener set: close.
        if (booking == null) dismiss(); else bindBookingDetails();
        // The rating listener is attached even on the dismissing path, where it has no effect.
        setupRatingListener();

        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            // This runs in onStart, once getDialog() returns the created dialog, so the popup
            // fills the screen in both directions.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick(R.id.btn_submit_review)
    void onSubmitClicked() {
        // Zero means no star was chosen: a toast asks for a rating and the dialog stays open.
        if (ratingBar.getRating() == 0) {
            CommonUtils.showToast(ratingBar.getContext(), getResources().getString(R.string.empty_rate));
        } else {
            // The popup is dismissed before the listener is notified; the comment is sent as typed
            // and may be empty.
            dismiss();
            listener.onRateSubmitted(booking.getId(), booking.getAccountSetupId(), ratingBar.getRating(), comment.getText().toString());
        }
    }

    public interface RateSubmitListener {
        /**
         * providerId receives the booking's account setup id, not a separate provider field.
         */
        void onRateSubmitted(int bookingId, int providerId, float rate, String comment);
    }
}
