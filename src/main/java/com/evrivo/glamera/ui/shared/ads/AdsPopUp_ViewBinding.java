/*
 * Binds `AdsPopUp`'s view fields and click handlers to the inflated layout, and undoes this once.
 * The constructor looks up each view by id, failing if a view is missing or has the wrong type. It
 * also attaches debouncing click listeners that call the fragment's handler methods. `unbind`
 * nulls the fields and removes the listeners, and throws if it is called a second time.
 */
package com.evrivo.glamera.ui.shared.ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class AdsPopUp_ViewBinding implements Unbinder {
  private AdsPopUp target;

  /**
   * The button views are kept so that `unbind` can remove their click listeners.
   */
  private View positiveButtonView;

  private View negativeButtonView;

  public AdsPopUp_ViewBinding(final AdsPopUp target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'ivImage'", RoundedImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loader'", SpinKitView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JCVideoPlayerStandard.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // `btn_positive` is both a field and a click target. `btn_negative` only gets a click handler
    // and no field.
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onPositiveClicked'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    positiveButtonView = view;
    // ButterKnife's `DebouncingOnClickListener` ignores further clicks that arrive in quick
    // succession after the first, so a handler is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "method 'onNegativeClicked'");
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdsPopUp target = this.target;
    // `target` is nulled before the fields are cleared, so any second `unbind` call throws at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.loader = null;
    target.videoPlayer = null;
    target.tvMessage = null;
    target.btnPositive = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
