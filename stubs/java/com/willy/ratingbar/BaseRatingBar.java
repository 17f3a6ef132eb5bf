// Stand-in for com.github.ome450901:SimpleRatingBar (not served by any registry): a star rating
// bar, here the platform RatingBar (android:numStars, android:stepSize, android:rating apply).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class BaseRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Only the platform's android: rating attributes apply, and the library's srb_ attributes are
     * ignored here.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChange(this, rating, fromUser));
    }
}
