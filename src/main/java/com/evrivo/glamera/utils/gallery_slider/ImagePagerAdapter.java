/*
 * Supplies ViewPager pages that each show one image URL in a zoomable PhotoView with a loading
 * bar. instantiateItem inflates a page, points the shared photoView and loadingBar fields at its
 * views and starts the load; Picasso shows a grey placeholder and a no-image drawable on failure,
 * while a blank URL gets that drawable at once. Each page's root view is the key object the pager
 * stores, matched and removed by identity.
 */
package com.evrivo.glamera.utils.gallery_slider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.utils.gallery_slider.widgets.SliderPager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

class ImagePagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private List<String> imageUrls;
    /**
     * Point at the views of the most recently instantiated page, since bindViews overwrites them
     * for every page.
     */
    private PhotoView photoView;
    private ProgressBar loadingBar;

    ImagePagerAdapter(List<String> imageUrls, SliderPager pager) {
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(pager.getContext());
    }

    private void loadImage(int position) {
        if (imageUrls.get(position) != null && !TextUtils.isEmpty(imageUrls.get(position))) {
            // the fields move on to the next page before the load finishes
            final PhotoView imageView = photoView;
            final ProgressBar progressBar = loadingBar;
            Picasso.get()
                    .load(imageUrls.get(position))
                    .placeholder(R.color.backgroundGray)
                    .error(R.drawable.bg_no_image)
                    .into(imageView, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            // Both callbacks hide the bar and make the image visible; on error the
                            // no-image drawable is set again over the error() fallback.
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageDrawable(imageView.getContext().getResources()
                                    .getDrawable(R.drawable.bg_no_image));
                        }

                        @Override
                        public void onSuccess() {
                            imageView.setVisibility(View.VISIBLE);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            // Blank URL: the bar is hidden and the no-image drawable shown right away, with no
            // Picasso call or callback.
            if (loadingBar != null) {
                loadingBar.setVisibility(View.GONE);
            }
            photoView.setImageDrawable(null);
            photoView.setImageDrawable(photoView.getContext().getResources()
                    .getDrawable(R.drawable.bg_no_image));
            photoView.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews(ViewGroup parent, int position) {
        photoView = parent.findViewById(R.id.photoView);
        loadingBar = parent.findViewById(R.id.loading);
        loadImage(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per URL, blank ones included.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so the page root itself is returned and added by hand, making it
        // the object that destroyItem later removes.
        ViewGroup parent = (ViewGroup) inflater.inflate(R.layout.item_slider, container, false);
        bindViews(parent, position);
        container.addView(parent);
        return parent;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by identity because instantiateItem returns the page view itself.
        return view == object;
    }
}
