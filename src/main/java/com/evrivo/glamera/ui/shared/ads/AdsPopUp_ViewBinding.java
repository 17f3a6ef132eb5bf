package com.evrivo.glamera.ui.shared.ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;

import d1.b_2;
import d1.c_2;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Wires AdsPopUp's views and the two click handlers. unbind undoes this once.
 */
public class AdsPopUp_ViewBinding implements Unbinder {
  private AdsPopUp target;

  private View positiveButtonView;

  private View negativeButtonView;

  public AdsPopUp_ViewBinding(final AdsPopUp target, View source) {
    this.target = target;

    View view;
    target.ivImage = c_2.c(source, R.id.iv_ad_image, "field 'ivImage'", RoundedImageView.class);
    target.loader = c_2.c(source, R.id.loading, "field 'loader'", SpinKitView.class);
    target.videoPlayer = c_2.c(source, R.id.video_player, "field 'videoPlayer'", JCVideoPlayerStandard.class);
    target.tvMessage = c_2.c(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // btn_positive is stored as a field and also wired to a click. btn_negative is only wired.
    view = c_2.b(source, R.id.btn_positive, "field 'btnPositive' and method 'onPositiveClicked'");
    target.btnPositive = c_2.a(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onPositiveClicked();
      }
    });
    view = c_2.b(source, R.id.btn_negative, "method 'onNegativeClicked'");
    negativeButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onNegativeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdsPopUp target = this.target;
    // A second unbind throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.loader = null;
    target.videoPlayer = null;
    target.tvMessage = null;
    target.btnPositive = null;

    // Clearing the listeners drops the anonymous classes that hold the target.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
