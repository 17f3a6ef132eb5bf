/*
 * ViewPager adapter that shows one image URL per page, loads each with Picasso and can advance
 * pages every 3 seconds. Each page inflates a layout, binds its image and progress views, loads
 * its URL and reports taps to the page listener with the page position. A page-change listener
 * keeps currentPage in step with the pager, and the timed runnable advances from that value, so
 * swipes and timed moves share one position. Pause and resume do nothing until startAutoScroll has
 * run.
 */
package app.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrivo.elixir.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import com.squareup.picasso.Callback;

public class ImageSliderAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private List<String> imageUrls;
    /**
     * Created in startAutoScroll and null until then.
     */
    private Handler handler;
    private ViewPager viewPager;
    /**
     * Page the timer moves on from; set by swipes, by startAutoScroll and by each tick.
     */
    private int currentPage = 0;
    private SliderPageListener pageListener;
    private Runnable slideRunnable;
    private int intervalMillis = 3000; // 3 seconds

    /**
     * These fields point at the most recently instantiated page only; load callbacks capture the
     * views of their own page instead.
     */
    private ImageView imageView;
    private ProgressBar progressBar;

    public ImageSliderAdapter(List<String> imageUrls, ViewPager viewPager) {
        this.imageUrls = imageUrls;
        this.viewPager = viewPager;
        inflater = LayoutInflater.from(viewPager.getContext());

        // Tracks the selected page, so after a swipe the next timed step goes on from that page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void onImageClick(int position, View view) {
        pageListener.onPageSelected(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so matching is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup imageLayout = (ViewGroup) inflater.inflate(R.layout.item_slider_image, container, false);
        // Views are bound and the load started before the page is added to the container.
        bindItemViews(imageLayout, position);
        container.addView(imageLayout);
        return imageLayout;
    }

    private void bindItemViews(ViewGroup imageLayout, int position) {
        imageView = imageLayout.findViewById(R.id.iv_image);
        progressBar = imageLayout.findViewById(R.id.loading);
        // Each page's click lambda captures its own position.
        imageView.setOnClickListener((view) -> onImageClick(position, view));
        loadImage(position);
    }

    private void loadImage(int position) {
        final ImageView imageView = this.imageView;
        final ProgressBar progressBar = this.progressBar;
        // A null or empty URL skips Picasso and shows the no-image drawable at once.
        if (imageUrls.get(position) != null && !TextUtils.isEmpty(imageUrls.get(position))) {
            Picasso.get()
                    .load(imageUrls.get(position))
                    .placeholder(R.color.backgroundGray)
                    .error(R.drawable.bg_no_image)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            imageView.setVisibility(View.VISIBLE);
                            // findViewById returns null when the layout lacks that id, hence the
                            // check before hiding it.
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            imageView.setVisibility(View.VISIBLE);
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

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view the pager got from instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    public void setPageListener(SliderPageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void startAutoScroll() {
        // To make auto sliding back from the beginning when reaching the end.
        currentPage = viewPager.getCurrentItem();
        // Each tick moves one page on and reposts itself until pauseAutoScroll removes it. With 4
        // URLs and currentPage 3, one tick sets 4, and only the next tick, when currentPage equals
        // getCount(), resets it to 0.
        slideRunnable = new Runnable() {
            @Override
            public void run() {
                if (getCount() == currentPage) {
                    currentPage = 0;
                } else {
                    currentPage += 1;
                }
                viewPager.setCurrentItem(currentPage, true);
                handler.postDelayed(this, intervalMillis);
            }
        };
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. It is set before the first tick so the runnable can repost. Pause and resume
        // reach only the handler and runnable from the latest start call.
        handler = new Handler();
        // The first move comes after a full interval, not at once.
        handler.postDelayed(slideRunnable, intervalMillis);
    }

    public void resumeAutoScroll() {
        if (handler != null && slideRunnable != null) {
            // Removing first keeps a single pending post and restarts the full interval.
            handler.removeCallbacks(slideRunnable);
            handler.postDelayed(slideRunnable, intervalMillis);
        }
    }

    public void pauseAutoScroll() {
        if (handler != null && slideRunnable != null) {
            handler.removeCallbacks(slideRunnable);
        }
    }

    public void clearPageListener() {
        pageListener = null;
    }

    public interface SliderPageListener {
        void onPageSelected(int position);
    }
}
