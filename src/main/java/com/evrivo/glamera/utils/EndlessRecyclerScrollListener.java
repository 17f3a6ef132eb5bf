/*
 * Turns downward scrolling near the end of a linear list into page requests: each qualifying
 * onScrolled call raises the page counter and calls onLoadMore with it. Subclasses must return
 * true from isLoading() until that load ends. Otherwise every further scroll event asks for yet
 * another page.
 */
package com.evrivo.glamera.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled down to its last few items and no page is
 * loading.
 */
public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;

    private int currentPage;

    public EndlessRecyclerScrollListener(LinearLayoutManager layoutManager, int page) {
        this.layoutManager = layoutManager;
        this.currentPage = page;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // With 40 items and position 35 last visible, 35 + 5 ≥ 40, so a load starts; dy > 0 skips
        // upward and zero scrolls.
        if (dy > 0 && !isLoading() && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            // The counter only grows, so the first request is the starting page plus one.
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    public abstract boolean isLoading();

    public abstract void onLoadMore(int page, int totalItemsCount);
}
