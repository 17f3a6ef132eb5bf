/*
 * Couples a full-size image pager with a horizontal thumbnail strip so the two stay in step. The
 * Builder collects the image URLs, thumbnail items, the two views and a start index; build runs
 * the constructor, which wires the pager and its page listener, then the thumbnail adapter, then
 * moves both to the start position. Selecting a page marks its thumbnail and scrolls the strip,
 * and tapping a thumbnail moves the pager, which in turn fires the same page listener.
 */
package com.evrivo.glamera.utils.gallery_slider;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.evrivo.glamera.utils.ViewUtils;
import com.evrivo.glamera.utils.ZoomOutPageTransformer;
import com.evrivo.glamera.utils.gallery_slider.widgets.SliderPager;

import java.util.ArrayList;
import java.util.List;

public class GallerySlider {
    private SliderPager pager;
    private RecyclerView thumbnailsView;
    private List<SliderItem> thumbnails;
    private List<String> images;
    private ThumbnailsSliderAdapter thumbnailAdapter;
    private int startPosition;
    /**
     * Last selected page, compared with the new one to pick a scroll direction; starts at 0.
     */
    private int currentPosition;

    private GallerySlider(Builder builder) {
        images = builder.imageUrls;
        thumbnails = builder.thumbnails;
        pager = builder.pager;
        thumbnailsView = builder.thumbnailsView;
        startPosition = builder.startPosition;
        init();
    }

    /**
     * Sets up the pager which holds the images and hooks it up with an {@link ImagePagerAdapter}
     */
    private void setupPager() {
        ImagePagerAdapter adapter = new ImagePagerAdapter(images, pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                thumbnailAdapter.setSelectedPosition(position);
                // Scrolls one past the selected thumbnail in the direction of travel so its
                // neighbour stays in view: going from page 2 to 3 scrolls the strip to 4, going
                // from 3 back to 2 scrolls it to 1.
                if (position > currentPosition) {
                    thumbnailsView.smoothScrollToPosition(position + 1);
                } else {
                    // Page 0 has no thumbnail before it, so the strip scrolls to 0 instead of -1.
                    if (position == 0) {
                        thumbnailsView.smoothScrollToPosition(position);
                    } else {
                        thumbnailsView.smoothScrollToPosition(position - 1);
                    }
                }

                currentPosition = position;
            }
        });
        // true asks the pager to draw pages in reverse order while the zoom-out transformer runs.
        pager.setPageTransformer(true, new ZoomOutPageTransformer());
        pager.setAdapter(adapter);
    }

    /**
     * Sets up a recycler view with a {@link ThumbnailsSliderAdapter}
     */
    private void setupThumbnails() {
        ViewUtils.setupLinearLayout(thumbnailsView, false);
        thumbnailAdapter = new ThumbnailsSliderAdapter(thumbnails);
        thumbnailsView.setAdapter(thumbnailAdapter);
        // A thumbnail tap only moves the pager; the highlight then follows through onPageSelected.
        thumbnailAdapter.setOnThumbnailClickListener(position -> onThumbnailClicked(position));
        RecyclerView.ItemAnimator animator = thumbnailsView.getItemAnimator();
        // Turns off change animations with zero duration so a thumbnail's selection change shows
        // without an animation; any other animator is left as it is.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            animator.setChangeDuration(0);
        }
    }

    /**
     * Makes sure to set the pager to the given position when clicking one of the thumbnails
     *
     * @param position item position in the thumbnails
     */
    private void onThumbnailClicked(int position) {
        pager.setCurrentItem(position, true);
    }


    private void init() {
        setupPager();
        setupThumbnails();
        // This runs after setupThumbnails because the page listener calls thumbnailAdapter, which
        // exists only from then on.
        pager.setCurrentItem(startPosition, true);
        thumbnailsView.smoothScrollToPosition(startPosition);
    }

    /**
     * A builder class holding all the data needed to create a valid {@link GallerySlider}
     */
    public static class Builder {
        /**
         * Empty lists by default; pager and thumbnailsView have no default and must be set, as
         * init uses both without checks.
         */
        private List<String> imageUrls = new ArrayList<>();
        private List<SliderItem> thumbnails = new ArrayList<>();
        private SliderPager pager;
        private RecyclerView thumbnailsView;
        private int startPosition;

        public GallerySlider build() {
            return new GallerySlider(this);
        }

        public Builder startPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public Builder pager(SliderPager pager) {
            this.pager = pager;
            return this;
        }

        public Builder imageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }

        public Builder thumbnails(List<SliderItem> thumbnails) {
            this.thumbnails = thumbnails;
            return this;
        }

        public Builder thumbnailsView(RecyclerView thumbnailsView) {
            this.thumbnailsView = thumbnailsView;
            return this;
        }
    }
}
