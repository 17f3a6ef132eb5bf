/*
 * Lists bookable services in a RecyclerView with their prices. A discounted service shows its
 * price after the offer, its original price and an offer label; any other service shows only its
 * price. The adapter and its inner view holder share the services list given to the constructor.
 * Each bind sets the layout variables and then fills the price views in code. The listener goes
 * into each row's data binding, and rows slide in the first time their position is bound. When a
 * row is detached, its animation is cleared and its binding is unbound.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_two;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.ProviderSubTag;

import app.databinding.ProviderSubTagItemBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class ServiceAdapter extends BaseAdapter<ProviderSubTag> {

    /**
     * Starts at -1 so position 0 animates. It only grows, so earlier positions don't animate
     * again.
     */
    private int lastAnimatedPosition = -1;
    private List<com.evrivo.glamera.data.model.other.ProviderSubTag> services;
    private OnServiceSelectedListener listener;

    ServiceAdapter(List<com.evrivo.glamera.data.model.other.ProviderSubTag> services) {
        super(services);
        this.services = services;
    }

    // Animates an item only the first time its position is shown
    private void runEnterAnimation(View view, int position) {
        // Example: after positions 0 to 3 are bound this holds 3, so position 2 skips the
        // animation and position 4 plays it.
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.translate));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((ServiceViewHolder) holder).bind(position);
        runEnterAnimation(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        return new ServiceViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_booking_service, parent, false));
    }

    void setOnServiceSelectedListener(OnServiceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the service's own id, not its index.
        return services.get(position).getId();
    }

    void clearListener() {
        this.listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((ServiceViewHolder) holder).clearItemAnimation();
        ((ServiceViewHolder) holder).executePendingBindings();
    }

    class ServiceViewHolder extends BaseViewHolder {

        private ProviderSubTagItemBinding binding;

        ServiceViewHolder(ProviderSubTagItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }


        private void hideOfferLabel() {
            binding.offerContainer.setVisibility(View.GONE);
        }

        // Discounted items show the new price plus the original price; others show only the price
        private void bindPrice(int position) {
            // The three checks are tried in order and the first true one wins, but all three fill
            // the views the same way. Only a service with all three false gets the plain price.
            if (services.get(position).isOffer()) {

                // Example: a service with new price 80 and price 100 gets "80" and its currency in
                // durationView and "100" in minuteView, each formatted through the service_price
                // string.
                binding.durationView.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(services.get(position).getNewPriceAfterOffer()), services.get(position).getCurrency()));
                binding.minuteView.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(services.get(position).getPrice()), services.get(position).getCurrency()));
                showOfferLabel();

            } else if (services.get(position).isPackage()) {

                binding.durationView.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(services.get(position).getNewPriceAfterOffer()), services.get(position).getCurrency()));
                binding.minuteView.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(services.get(position).getPrice()), services.get(position).getCurrency()));
                showOfferLabel();

            } else if (services.get(position).isServiceHaveOffer()) {

                binding.durationView.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(services.get(position).getNewPriceAfterOffer()), services.get(position).getCurrency()));
                binding.minuteView.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(services.get(position).getPrice()), services.get(position).getCurrency()));
                showOfferLabel();

            } else {
                // minuteView is cleared here, because a recycled view may keep text from an earlier
                // discounted item.
                binding.durationView.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(services.get(position).getPrice()), services.get(position).getCurrency()));
                binding.minuteView.setText("");
                hideOfferLabel();
            }
        }


        private void showOfferLabel() {
            binding.offerContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            // The layout's price variable receives the row position, not an amount; the amounts
            // are written by bindPrice.
            binding.setPrice(position);
            binding.setTag(services.get(position));
            // Rows bound before clearListener keep the old listener in their binding until they
            // are bound again.
            binding.setListener(listener);
            bindPrice(position);
        }

        /**
         * Despite its name, this calls unbind on the binding; it runs when the row is detached
         * from the window.
         */
        public void executePendingBindings() {
            if (binding != null) {
                binding.unbind();
            }
        }

    }

    /**
     * The adapter never calls this; it only hands it to each row's binding as the listener
     * variable.
     */
    public interface OnServiceSelectedListener {

        void onServiceSelected(ProviderSubTag tag, int position);
    }

}
