/*
 * Adds no behaviour to ViewPager, only its two constructors.
 */
package com.evrivo.glamera.utils.gallery_slider.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The full-screen pager of the gallery slider.
 */
public class SliderPager extends ViewPager {

    public SliderPager(Context context) {
        super(context);
    }

    /**
     * This constructor is used when the pager is inflated from XML.
     */
    public SliderPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
