/*
 * Shows offer categories as tag rows inflated from item_offer_tag, handing each row its category,
 * its position and the adapter's current listener so a tap can report both through
 * OnTagSelectListener. selectTag keeps exactly one category flagged as selected and redraws every
 * row. Slide-in animation and detach handling follow the same pattern as the offer list, and the
 * category list is held by reference.
 */
package app.offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.remote.response.OfferCategoryResponse;

import app.databinding.OfferCategoryBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class OfferTagAdapter extends BaseAdapter<OfferCategoryResponse.Category> {

    private OnTagSelectListener clickListener;
    private List<OfferCategoryResponse.Category> tags;
    private int lastAnimatedPosition = -1;

    OfferTagAdapter(List<OfferCategoryResponse.Category> mItems) {
        super(mItems);
        tags = mItems;
    }

    /**
     * Only a new highest position animates; the full rebind in selectTag does not reset
     * lastAnimatedPosition, so redrawn rows do not slide in again.
     */
    private void startItemAnimation(View itemView, int position) {
        if (position > lastAnimatedPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.translate));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        OfferTagViewHolder mViewHolder = (OfferTagViewHolder) holder;
        mViewHolder.bind(position);
        startItemAnimation(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        OfferCategoryBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_offer_tag, parent, false);
        return new OfferTagViewHolder(mBinding);
    }

    void setClickListener(OnTagSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public long getItemId(int position) {
        return tags.get(position).getId();
    }

    /**
     * Every flag is cleared before one is set, so afterwards only the chosen category is selected:
     * with A selected, selectTag(2) leaves A and B false and C true. notifyDataSetChanged rebinds
     * all rows so both the old and the new tag redraw. An out-of-range position throws
     * IndexOutOfBoundsException after the flags are already cleared.
     */
    void selectTag(int position) {
        for (OfferCategoryResponse.Category category : tags) {
            category.setSelect(false);
        }
        tags.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    void clearClickListener() {
        clickListener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        OfferTagViewHolder holder1 = (OfferTagViewHolder) holder;
        holder1.clearItemAnimation();
        holder1.executeBindings();
    }

    class OfferTagViewHolder extends BaseViewHolder {

        private OfferCategoryBinding binding;

        OfferTagViewHolder(OfferCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        /**
         * The position lets the row's handler pass it back to onTagSelected; the listener captured
         * here only changes when the row is rebound.
         */
        public void bind(int position) {
            binding.setPosition(position);
            binding.setCategory(tags.get(position));
            binding.setHandler(clickListener);
        }

        public void executeBindings() {
            if (binding != null)
                binding.unbind();
        }
    }

    public interface OnTagSelectListener {
        void onTagSelected(OfferCategoryResponse.Category tag, int position);
    }
}
