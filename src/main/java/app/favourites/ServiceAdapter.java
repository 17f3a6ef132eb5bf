/*
 * Binds favourite services into list rows with data binding and fills the price text in code. Each
 * row reads its service by position from the constructor's list object and gets the current click
 * listener. It shows either an offer layout with two prices and a visible badge, or a single price
 * with the badge hidden. Rows slide in once as the list grows and drop their animation and binding
 * when detached.
 */
package app.favourites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ServiceItemBinding;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Service;

import java.util.List;

public class ServiceAdapter extends BaseAdapter<Service> {

    private ServiceActionListener listener;

    private List<Service> services;

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private int selectedPosition = -1;

    ServiceAdapter(List<Service> services) {
        super(services);
        this.services = services;
    }

    /**
     * Animates only positions greater than any already animated, so rows revisited by scrolling
     * back stay still.
     */
    private void animateItem(View view, int position) {
        if (position > selectedPosition) {
            Animation scaleAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.translate);
            view.startAnimation(scaleAnimation);
            selectedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
        viewHolder.bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_favourite_service, parent, false);
        return new ServiceViewHolder((ServiceItemBinding) binding);
    }

    void setListener(ServiceActionListener listener) {
        this.listener = listener;
    }

    void clearListener() {
        this.listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        // The cast relies on every holder coming from createItemViewHolder.
        ServiceViewHolder holder = (ServiceViewHolder) viewHolder;
        holder.clearItemAnimation();
        holder.unbind();
    }

    public interface ServiceActionListener {

        void onServiceClick(Service service);

    }

    class ServiceViewHolder extends BaseViewHolder {

        private ServiceItemBinding binding;

        ServiceViewHolder(ServiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void hideOfferBadge() {
            binding.container.setVisibility(View.GONE);
        }

        /**
         * Both branches set the badge visibility because holders are reused, and a row without an
         * offer would otherwise keep a badge shown for an earlier row.
         */
        private void bindPrices(int position) {
            if (services.get(position).isHasOffer()) {
                // With an offer, addressText shows the price after the offer and nameText the
                // price before it, each formatted with the currency name through the same
                // service_price string.
                binding.addressText.setText(binding.getRoot().getContext().getResources()
                        .getString(R.string.service_price,
                                String.valueOf(services.get(position).getExactSalonPriceAfterOffer()),
                                services.get(position).getCurrencyName()));
                binding.nameText.setText(binding.getRoot().getContext().getResources()
                        .getString(R.string.service_price,
                                String.valueOf(services.get(position).getExactSalonPrice()),
                                services.get(position).getCurrencyName()));
                showOfferBadge();
            } else {
                // Without an offer only addressText is set, with the regular price.
                binding.addressText.setText(binding.getRoot().getContext().getResources()
                        .getString(R.string.service_price,
                                String.valueOf(services.get(position).getExactSalonPrice()),
                                services.get(position).getCurrencyName()));
                hideOfferBadge();
            }
        }

        private void showOfferBadge() {
            binding.container.setVisibility(View.VISIBLE);
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setService(services.get(position));
            // listener may be null when the row is bound after the fragment's onStop.
            binding.setListener(listener);
            bindPrices(position);
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
