/*
 * Supplies four full-size image pages: onCreateViewHolder builds a bare ImageView that fills the
 * pager, and onBindViewHolder sets the drawable at the same index in PAGES.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;

/**
 * The four full-screen pages of the onboarding intro pager (ViewPager2). The intro artwork is not
 * part of the source, so each page shows a plain placeholder shape of its own colour.
 */
public class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.PageViewHolder> {

    /**
     * Index i holds page i+1; getItemCount must stay equal to this array's length, or binding a
     * position past its end throws.
     */
    private static final int[] PAGES = {R.drawable.intro_page_1, R.drawable.intro_page_2,
            R.drawable.intro_page_3, R.drawable.intro_page_4};

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView page = new ImageView(parent.getContext());
        // ViewPager2 requires its pages to match the parent in both directions.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps each drawable's aspect ratio inside the page.
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new PageViewHolder(page);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(PAGES[position]);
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
