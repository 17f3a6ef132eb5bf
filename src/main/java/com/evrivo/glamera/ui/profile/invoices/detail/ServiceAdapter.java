/*
 * Binds the service lines of one invoice into rows of the detail screen, one
 * InvoiceOneResponse.Service per row through data binding. Rows slide in the first time each new
 * highest position is bound, tracked by lastPosition, and detached rows cancel their animation and
 * release their binding.
 */
package com.evrivo.glamera.ui.profile.invoices.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InvoiceServiceBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse;

import java.util.List;

public class ServiceAdapter extends BaseAdapter<InvoiceOneResponse.Service> {

    /**
     * Starts at -1 so position 0 animates; afterwards only positions above the highest one seen
     * animate, so scrolling back up plays nothing.
     */
    private int lastPosition = -1;
    /**
     * The list handed to the base class as well; bind reads each row's service from it by
     * position.
     */
    private List<InvoiceOneResponse.Service> services;

    ServiceAdapter(List<InvoiceOneResponse.Service> services) {
        super(services);
        this.services = services;
    }

    private void animateItem(View viewToAnimate, int position) {
        if (position > lastPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.translate));
            lastPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((ServiceAdapter.ServiceViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        InvoiceServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_service_layout, parent, false);
        return new ServiceAdapter.ServiceViewHolder(binding);
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Cancels any slide still running on a row that has left the window, then unbinds its data
        // binding.
        super.onViewDetachedFromWindow(holder);
        ((ServiceAdapter.ServiceViewHolder) holder).clearItemAnimation();
        ((ServiceAdapter.ServiceViewHolder) holder).unbind();
    }

    class ServiceViewHolder extends BaseViewHolder {
        private InvoiceServiceBinding binding;

        ServiceViewHolder(InvoiceServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setService(services.get(position));
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
