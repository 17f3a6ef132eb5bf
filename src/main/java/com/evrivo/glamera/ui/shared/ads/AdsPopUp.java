/*
 * Shows an `Ad` in a blurred dialog: a video, or an image if there is no video, plus an optional
 * message and a positive button whose label depends on the ad type. The opener must call `setAd`,
 * and `setOnAdClickListener` for the positive button, before the dialog is created.
 * `onCreateDialog` inflates `pop_up_ads`, binds the views with ButterKnife, then fills them from
 * the ad. Both buttons stop all videos before dismissing; the positive one also notifies the
 * listener. `onDestroyView` releases the view bindings.
 */
package com.evrivo.glamera.ui.shared.ads;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Ad;
import com.evrivo.glamera.utils.ImageUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import java.util.Objects;

public class AdsPopUp extends SupportBlurDialogFragment {

    @BindView(R.id.iv_ad_image)
    RoundedImageView ivImage;
    @BindView(R.id.loading)
    SpinKitView loader;
    @BindView(R.id.video_player)
    JCVideoPlayerStandard videoPlayer;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_positive)
    Button btnPositive;

    /**
     * These are set only through the setters and live only in this instance.
     */
    private Ad ad;
    private Unbinder unbinder;
    private AdConfirmListener listener;

    private void populateAd() {
        // A non-empty video path takes precedence: the image branch is checked only when there is
        // no video.
        if (ad.getVideoPath() != null && !ad.getVideoPath().isEmpty()) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUp(ad.getVideoPath(), 0, "");
            // Clicking the start button programmatically begins playback as soon as the dialog
            // fills. Hiding the fullscreen button keeps the video inside the dialog.
            videoPlayer.startButton.performClick();
            videoPlayer.fullscreenButton.setVisibility(View.GONE);
        } else {
            if (ad.getImagePath() != null && !ad.getImagePath().isEmpty()) {
                if (ad.getImagePath() != null && !ad.getImagePath().isEmpty()) {
                    ivImage.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.VISIBLE);
                    // The loader is made visible and handed to `ImageUtils.loadImage` together
                    // with the image view and the path.
                    ImageUtils.loadImage(ivImage, ad.getImagePath(), loader);
                }
            }

        }

        // The message view is made visible only for a non-empty message. Otherwise its visibility
        // is left as the layout sets it.
        if (ad.getMessage() != null && !ad.getMessage().isEmpty()) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(ad.getMessage());
        }

        // The ad type selects the button text. Type 5 appends the URL when there is one, for
        // example "<open> " followed by the URL. Type 8 hides the button. Any type outside 1 to 10
        // leaves the button as the layout defines it.
        if (ad.getAdType() == 1) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(getResources().getString(R.string.open_provider));
        } else if (ad.getAdType() == 2) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(getResources().getString(R.string.open_service));
        } else if (ad.getAdType() == 3) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(getResources().getString(R.string.open_blog));
        } else if (ad.getAdType() == 4) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(getResources().getString(R.string.open));
        } else if (ad.getAdType() == 5) {
            btnPositive.setVisibility(View.VISIBLE);
            if (ad.getUrl() != null && !ad.getUrl().isEmpty()) {
                btnPositive.setText(getResources().getString(R.string.open) + " " + ad.getUrl());
            } else {
                btnPositive.setText(getResources().getString(R.string.open));
            }
        } else if (ad.getAdType() == 6) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(getResources().getString(R.string.open_package));
        } else if (ad.getAdType() == 7) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(getResources().getString(R.string.open_offer));
        } else if (ad.getAdType() == 8) {
            btnPositive.setVisibility(View.GONE);
        } else if (ad.getAdType() == 9) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(getResources().getString(R.string.copy));
        } else if (ad.getAdType() == 10) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(getResources().getString(R.string.open_offers));
        }
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public void setOnAdClickListener(AdConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return false;
    }

    @Override
    protected boolean isRenderScriptEnable() {
        // The RenderScript blur is turned on only on API 22 (LOLLIPOP_MR1) and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // `requireNonNull` throws if the fragment is not attached to an activity when the dialog
        // is created.
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));

        // A null parent is passed because the view is handed to the dialog builder rather than to
        // a parent; the matching lint warning is suppressed on this method.
        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_up_ads, null);
        unbinder = ButterKnife.bind(this, view);

        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the dialog, so it ends only through its buttons or a
        // back press.
        alertDialog.setCanceledOnTouchOutside(false);
        if (alertDialog.getWindow() != null) {
            // The transparent window background drops the default dialog frame, so only the
            // inflated layout is drawn.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Runs after ButterKnife.bind, because it uses the bound views. Re-created by the system
        // without the ad and listener that its opener set, it closes instead.
        if (ad == null) dismiss(); else populateAd();
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // `unbinder` comes from `onCreateDialog`. Unbinding nulls the view fields and clears the
        // button listeners.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_negative)
    void onNegativeClicked() {
        // Releasing all videos stops playback started in `populateAd` before the dialog closes.
        JCVideoPlayer.releaseAllVideos();
        dismiss();
    }

    @OnClick(R.id.btn_positive)
    void onPositiveClicked() {
        JCVideoPlayer.releaseAllVideos();
        // The listener runs before `dismiss`, while the fragment is still showing.
        listener.onConfirm();
        dismiss();
    }

    public interface AdConfirmListener {
        void onConfirm();
    }
}
