/*
 * Shows offers in a RecyclerView list, binding each offer and the click listener into an
 * item_home_offer row that slides in once per position. The holder reads the adapter's list and
 * listener fields at bind time. Detaching a row clears its animation and unbinds it.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Offer;

import app.databinding.OfferBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class OfferAdapter extends BaseAdapter<Offer> {

    public interface OnOfferClickListener {
        void onOfferClick(Offer offer);
    }

        /**
         * Starts at -1 so position 0 animates; once position 4 has animated, positions 0 to 4 stay
         * still when shown again.
         */
        private int lastAnimatedPosition = -1;

    private List<Offer> offers;
    private OnOfferClickListener listener;
    OfferAdapter(List<Offer> offers) {
        super(offers);
        this.offers = offers;
    }

        // Animates an item only the first time its position is shown
        private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.translate));
            this.lastAnimatedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((OfferViewHolder) holder).bind(position);
                animateItem(holder.itemView, position);

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        OfferBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_home_offer, parent, false);
        return new OfferViewHolder(binding);
    }

    /**
     * Takes effect only for rows bound afterwards; rows already on screen keep the listener set in
     * their binding until they are rebound.
     */
    void setListener(OnOfferClickListener listener) {
        this.listener = listener;
    }

    void clearListener() {
        this.listener = null;
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        OfferViewHolder viewHolder = ((OfferViewHolder) holder);
                // Clearing first stops an unfinished translate animation before the binding is
                // released, so a reused view does not start mid-animation.
                viewHolder.clearItemAnimation();
        viewHolder.unbind();}

        class OfferViewHolder extends BaseViewHolder {
        private OfferBinding binding;

        OfferViewHolder(OfferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setOffer(offers.get(position));
            // The click listener goes into the binding's offerModel variable, and a null listener
            // is passed through unchanged.
            binding.setOfferModel(listener);
        }

        public void unbind() {
            if(binding != null) binding.unbind();
        }
    }
}
