/*
 * For each frame the pager calls transformPage with every page's offset from the centre. Pages
 * within one width of it are scaled and faded, and pages farther out are hidden.
 */
package com.evrivo.glamera.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they move away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(0f);
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Scale reaches its floor after 0.15 of travel: offset 0.1 gives 0.9, and offset 0.5 gives
        // 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float verticalMargin = height * (1 - scale) / 2;
        float horizontalMargin = width * (1 - scale) / 2;
        // Shifts the shrunken page back toward the centre. On a 1080×1920 page at scale 0.9 the
        // margins are 54 and 96, so a page right of centre moves by -54 + 48 = -6 px.
        view.setTranslationX(position < 0 ? horizontalMargin - verticalMargin / 2 : -horizontalMargin + verticalMargin / 2);
        view.setScaleX(scale);
        view.setScaleY(scale);
        // Maps scale 0.85..1 onto alpha 0.5..1: scale 0.9 gives 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67.
        view.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
