/*
 * Both methods build a new layout manager from the RecyclerView's own context and install it,
 * replacing any earlier one.
 */
package com.evrivo.glamera.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives lists their layout manager: vertical when the flag is true, horizontal otherwise.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setupLinearLayout(RecyclerView recyclerView, boolean vertical) {
        // With reverseLayout false, the first item sits at the start: the top, or the leading edge
        // when horizontal.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
    }

    public static void setupGridLayout(RecyclerView recyclerView, int spanCount, boolean vertical) {
        // spanCount is the number of columns for a vertical grid and of rows for a horizontal one;
        // GridLayoutManager rejects a value below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount,
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
    }
}
