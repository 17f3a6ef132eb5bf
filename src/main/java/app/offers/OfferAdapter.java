/*
 * Shows Offer items in RecyclerView rows inflated from item_offer, giving each row's binding its
 * offer and the adapter's current click listener. A row slides in the first time a position higher
 * than any earlier one is bound. On detach, its animation is cleared and its binding unbound. The
 * list is held by reference, so changes the caller makes to it are read at the next bind.
 */
package app.offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Offer;

import app.databinding.OfferItemBinding2;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class OfferAdapter extends BaseAdapter<Offer> {

    private OnOfferClickListener clickListener;
    /**
     * The same list object passed to the constructor; bind and getItemId read from it by position.
     */
    private List<Offer> offers;
    private int lastAnimatedPosition = -1;

    OfferAdapter(List<Offer> mItems) {
        super(mItems);
        offers = mItems;
    }

    /**
     * Only positions above the highest one animated so far slide in: binding 0 to 4 animates each,
     * scrolling back to 2 does not, and then binding 5 does. The counter starts at -1 so position
     * 0 animates.
     */
    private void startItemAnimation(View itemView, int position) {
        if (position > lastAnimatedPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.translate));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder mViewHolder = (OfferViewHolder) holder;
        mViewHolder.bind(position);
        startItemAnimation(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        OfferItemBinding2 mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_offer, parent, false);
        return new OfferViewHolder(mBinding);
    }

    void setClickListener(OnOfferClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * When the caller enables stable ids, RecyclerView needs these ids to be unique across the
     * list.
     */
    @Override
    public long getItemId(int position) {
        return offers.get(position).getId();
    }

    void clearClickListener() {
        clickListener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        OfferViewHolder holder1 = (OfferViewHolder) holder;
        holder1.clearItemAnimation();
        holder1.executeBindings();
    }

    class OfferViewHolder extends BaseViewHolder {

        private OfferItemBinding2 binding;

        OfferViewHolder(OfferItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        /**
         * The listener is read at bind time, so setClickListener or clearClickListener only
         * reaches a row when it is bound again.
         */
        public void bind(int position) {
            binding.setOffer(offers.get(position));
            binding.setOfferHandler(clickListener);
        }

        public void executeBindings() {
            if (binding != null)
                binding.unbind();
        }
    }

    public interface OnOfferClickListener {
        void onOfferClick(Offer offer);
    }
}
