/*
 * Shows top-rated services in a RecyclerView list, binding each service, its position and the
 * click listener into an item_home_top_rated row that slides in once per position. The listener
 * interface has a click callback that also receives the position, plus a separate action callback.
 * Setting a listener refreshes all rows so visible ones pick it up. Detaching a row clears its
 * animation and unbinds it.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Service;

import app.databinding.ServiceItemBinding3;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class TopRatedServiceAdapter extends BaseAdapter<Service> {

    public interface OnServiceClickListener {
        void onServiceClick(Service service, int position);

        void onServiceAction(Service service);
    }

        /**
         * -1 lets position 0 animate first; after positions 0 to 3 have animated, returning to 2
         * plays nothing because 2 is not above 3.
         */
        private int lastAnimatedPosition = -1;

    private List<Service> services;
    private OnServiceClickListener listener;

    TopRatedServiceAdapter(List<Service> services) {
        super(services);
        this.services = services;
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
        ((ServiceViewHolder) holder).bind(position);
                animateItem(holder.itemView, position);

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ServiceItemBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_home_top_rated, parent, false);
        return new ServiceViewHolder(binding);
    }

    public void setListener(OnServiceClickListener listener) {
        this.listener = listener;
        // Rebinds every row, so rows already on screen get the new listener and not just rows
        // bound later.
        notifyDataSetChanged();
    }

    /**
     * Unlike setListener, this does not notify, so rows keep the listener already set in their
     * bindings until they are rebound.
     */
    public void clearListener() {
        this.listener = null;
    }

       @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ServiceViewHolder viewHolder = ((ServiceViewHolder) holder);
                viewHolder.clearItemAnimation();
        viewHolder.unbind();
    }

        class ServiceViewHolder extends BaseViewHolder {
        private ServiceItemBinding3 binding;

        ServiceViewHolder(ServiceItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            // The position goes to the binding along with the service, matching the index that
            // onServiceClick takes.
            binding.setPosition(position);
            binding.setService(services.get(position));
            binding.setListener(listener);
        }

        public void unbind() {
            if(binding != null) binding.unbind();
        }
    }
}
