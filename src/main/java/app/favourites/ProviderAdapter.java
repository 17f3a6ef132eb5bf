/*
 * Binds favourite providers into list rows with data binding, reading each row from the same list
 * object given to the constructor. Each row gets its position, provider and the current action
 * listener, which the fragment sets and clears. New rows slide in once as the list grows, and
 * detached rows drop their animation and binding.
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

import app.databinding.ProviderItemBinding;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Provider;

import java.util.List;

public class ProviderAdapter extends BaseAdapter<Provider> {

    private List<Provider> providers;

    private ProviderActionListener listener;

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private int selectedPosition = -1;

    ProviderAdapter(List<Provider> data) {
        super(data);
        this.providers = data;
    }

    /**
     * Only positions beyond every earlier one animate: binding 0, 1 and 2 animates each, while
     * binding 1 again after scrolling back does not.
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
        ProviderViewHolder viewHolder = (ProviderViewHolder) holder;
        viewHolder.bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        // Inflated without attaching to the parent, because RecyclerView attaches the view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_favourite_provider, parent, false);
        return new ProviderViewHolder((ProviderItemBinding) binding);
    }

    void setListener(ProviderActionListener listener) {
        this.listener = listener;
    }

    void clearListener() {
        this.listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        ProviderViewHolder holder = (ProviderViewHolder) viewHolder;
        // Clearing stops an entry animation from carrying over to a recycled view.
        holder.clearItemAnimation();
        holder.unbind();
    }

    public interface ProviderActionListener {

        void onProviderClick(Provider provider);

        /**
         * position lets the fragment name the row when it deletes it.
         */
        void onDeleteClick(Provider provider, int position);

        void onLocationClick(Provider provider);

    }

    class ProviderViewHolder extends BaseViewHolder {

        private ProviderItemBinding binding;

        ProviderViewHolder(ProviderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setPosition(position);
            binding.setProvider(providers.get(position));
            // The listener is read at bind time and may be null if the row is bound while cleared.
            binding.setHandler(listener);
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
