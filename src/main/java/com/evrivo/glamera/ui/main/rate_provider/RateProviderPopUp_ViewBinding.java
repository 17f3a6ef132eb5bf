/*
 * Connects the popup's views and click handlers for ButterKnife. The constructor looks up each
 * view id in the inflated source, assigns it to the popup's field, and attaches debouncing click
 * listeners for close, skip and submit. unbind reverses all of this and may run only once.
 */
package com.evrivo.glamera.ui.main.rate_provider;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.willy.ratingbar.ScaleRatingBar;

public class RateProviderPopUp_ViewBinding implements Unbinder {
    private RateProviderPopUp target;

    private View btnClose;
    private View btnSkip;
    private View btnSubmitReview;

    public RateProviderPopUp_ViewBinding(RateProviderPopUp target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted name appears in that error.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvSalonName = Utils.findRequiredViewAsType(source, R.id.tv_salon_name, "field 'tvSalonName'", TextView.class);
        target.ivSalonImage = Utils.findRequiredViewAsType(source, R.id.iv_salon_image, "field 'ivSalonImage'", RoundedImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rate, "field 'ratingBar'", ScaleRatingBar.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'comment'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
        btnClose = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot run a handler
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });

        // Skip calls onCloseClicked too, so it behaves exactly like close.
        view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onCloseClicked'");
        btnSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_submit_review, "method 'onSubmitClicked'");
        btnSubmitReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RateProviderPopUp target = this.target;
        // Target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the popup from holding its views after its view is destroyed.
        target.tvDate = null;
        target.tvSalonName = null;
        target.ivSalonImage = null;
        target.ratingBar = null;
        target.comment = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the popup.
        btnClose.setOnClickListener(null);
        btnClose = null;
        btnSkip.setOnClickListener(null);
        btnSkip = null;
        btnSubmitReview.setOnClickListener(null);
        btnSubmitReview = null;
    }
}
