package adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The four full-screen pages of the onboarding intro pager (ViewPager2). The intro artwork is not
 * part of the source, so each page is an empty image view.
 */
public class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.PageViewHolder> {

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView page = new ImageView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PageViewHolder(page);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {
        PageViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
