// Stand-in for com.github.ome450901:SimpleRatingBar (not served by any registry): the rating bar
// whose stars scale when picked; here a plain BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
