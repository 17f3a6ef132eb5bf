// Stand-in for com.irozon.sneaker:sneaker (not served by any registry): shows a message as a red
// banner across the top of the activity's content for a few seconds (a tap hides it sooner).
package com.irozon.sneaker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Sneaker {

    private static final int ERROR_COLOR = Color.parseColor("#F44336");
    private static final long DURATION_MILLIS = 3000;

    private final Activity mActivity;
    private String mTitle = "";

    private Sneaker(Activity activity) {
        mActivity = activity;
    }

    public static Sneaker with(Activity activity) {
        return new Sneaker(activity);
    }

    public Sneaker setTitle(String title) {
        mTitle = title;
        return this;
    }

    public void sneakError() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        TextView banner = new TextView(mActivity);
        int padding = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        banner.setText(mTitle);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(ERROR_COLOR);
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.setOnClickListener(v -> content.removeView(banner));
        banner.postDelayed(() -> content.removeView(banner), DURATION_MILLIS);
    }
}
