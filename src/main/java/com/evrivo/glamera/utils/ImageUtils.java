/*
 * Static helpers that put images into ImageViews from a drawable, from a resource id held as a
 * string, or from a URL loaded by Picasso with placeholder and fallback drawables. In both URL
 * loaders a null or empty URL skips Picasso and shows a fallback drawable right away, and
 * loadImage leaves the view visible and any progress bar hidden on every path.
 */
package com.evrivo.glamera.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evrivo.elixir.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageUtils {

    public static void setImage(ImageView view, Drawable resource) {
        view.setImageDrawable(resource);
    }

    public static void setImageResource(ImageView view, String url) {
        // The string must hold a decimal integer; any other text makes Integer.valueOf throw
        // NumberFormatException.
        view.setImageResource(Integer.valueOf(url));
    }

    public static void loadImage(ImageView imageView, String url, ProgressBar progressBar) {
        // Both null and "" take the else branch, because TextUtils.isEmpty is true for either.
        if (url != null && !TextUtils.isEmpty(url)) {
            Picasso.get()
                    .load(url)

                    .placeholder(R.color.backgroundGray)
                    .error(R.drawable.bg_no_image)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // On success the view is shown and the optional progress bar is
                            // hidden; a null progressBar is allowed on every path.
                            imageView.setVisibility(View.VISIBLE);
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            // Sets bg_no_image directly in the error callback, so the view ends
                            // with that drawable once the load fails.
                            imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(R.drawable.bg_no_image));
                        }
                    });
        } else {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);

            imageView.setImageDrawable(null);
            imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(R.drawable.bg_no_image));
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses ic_user_round while loading and on error, but both the error callback and the empty-URL
     * branch end with ic_profile_colored instead.
     */
    public static void loadProfileImage(ImageView imageView, String url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.ic_user_round)
                    .error(R.drawable.ic_user_round)
                    .into(imageView, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            // Picasso applies the error drawable before this callback runs, so
                            // ic_profile_colored is what the view finally shows after a failed
                            // load.
                            imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(R.drawable.ic_profile_colored));
                        }

                        @Override
                        public void onSuccess() {
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(R.drawable.ic_profile_colored));
        }
    }
}
