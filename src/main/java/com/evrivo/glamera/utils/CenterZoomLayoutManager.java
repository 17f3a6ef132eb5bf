/*
 * Rescales every laid-out child after each layout pass and each horizontal scroll, according to
 * how far the child's centre lies from the list's centre. The scale falls linearly from 1 at the
 * centre to 0.85 at 90% of half the width and stays at 0.85 beyond that.
 */
package com.evrivo.glamera.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose items shrink the further they are from the centre.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    private static final float SHRINK_AMOUNT = 0.15f;
    private static final float SHRINK_DISTANCE = 0.9f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling runs after super so it uses the child positions that layout has just set.
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    /**
     * Only horizontal scrolling rescales; with a vertical orientation the scale changes only on
     * layout.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The distance actually scrolled, which can be less than dx at either end of the list; it
        // is returned unchanged.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    /**
     * Worked example on a 1000 px wide list: midpoint 500, shrinkDistance 450; a child centred at
     * 725 is 225 away, so scale = 1 - 0.15 * 225 / 450 = 0.925, and a child centred at 1000 is
     * capped at 450, giving 0.85.
     */
    private void scaleChildren() {
        float midpoint = getWidth() / 2f;
        float shrinkDistance = SHRINK_DISTANCE * midpoint;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f;
            // Capping the distance at shrinkDistance keeps the scale from dropping below 1 -
            // SHRINK_AMOUNT.
            float distance = Math.min(shrinkDistance, Math.abs(midpoint - childMidpoint));
            float scale = 1f - SHRINK_AMOUNT * distance / shrinkDistance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
