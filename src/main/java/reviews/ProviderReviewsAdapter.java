/*
 * Feeds provider reviews to a RecyclerView. Each row is inflated through data binding and bound to
 * the review at its position. The author's picture then loads into the avatar view, with the row's
 * loader view passed along.
 */
package reviews;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ProviderReview;
import com.evrivo.glamera.utils.ImageUtils;

import app.databinding.ProviderReviewBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

/**
 * Client reviews of a provider: author, date, rating, comment and the author's picture.
 */
public class ProviderReviewsAdapter extends BaseAdapter<ProviderReview> {

    /**
     * This is the same list instance given to BaseAdapter, so the base class and bindItem always
     * read the same items.
     */
    private final List<ProviderReview> reviews;

    public ProviderReviewsAdapter(List<ProviderReview> reviews) {
        super(reviews);
        this.reviews = reviews;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ProviderReviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_provider_review, parent, false);
        return new ReviewViewHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
        viewHolder.binding.setReview(reviews.get(position));
        // Applying the bindings now fills a recycled row before it is drawn, so it does not show
        // the previous review's values for a frame.
        viewHolder.binding.executePendingBindings();
        // The picture is loaded outside data binding, using the URL from the same review.
        ImageUtils.loadImage(viewHolder.binding.avatar, reviews.get(position).getClientImageUrl(), viewHolder.binding.loader);
    }

    static class ReviewViewHolder extends BaseViewHolder {
        /**
         * The binding is kept so bindItem can reach the row's views without looking them up.
         */
        private final ProviderReviewBinding binding;

        ReviewViewHolder(ProviderReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
