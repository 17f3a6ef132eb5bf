/*
 * Renders a view into a new bitmap and converts dp to pixels using the system display density.
 */
package com.evrivo.glamera.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class ViewCaptureUtils {

    private ViewCaptureUtils() {
    }

    /**
     * Draws the whole view, also the part scrolled out of sight, into a bitmap of the given size.
     */
    public static Bitmap captureView(View view, int height, int width) {
        // The arguments come as height then width, the reverse of createBitmap's order. ARGB_8888
        // costs 4 bytes a pixel, about 8.3 MB at 1080×1920.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws the view at its current size and layout, so it must already be laid out to produce
        // content.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static float dpToPx(float dp) {
        // Uses the system density, unrounded: 16dp at density 2.0 gives 32.0.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
