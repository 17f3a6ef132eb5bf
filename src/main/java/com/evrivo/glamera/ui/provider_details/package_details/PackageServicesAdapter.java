/*
 * Lists a package's services in a RecyclerView, binding each row to one service and the shared
 * currency. Each row slides in the first time its position is shown. lastAnimatedPosition only
 * grows, so scrolling back or rebinding an earlier row does not replay the animation. Detached
 * rows have their animation cleared and their binding released.
 */
package com.evrivo.glamera.ui.provider_details.package_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.PackageService;

import app.databinding.PackageServiceBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class PackageServicesAdapter extends BaseAdapter<PackageService> {

    /**
     * The same list handed to the base class; rows read from it by position.
     */
    private List<PackageService> services;
    private String currency;
    /**
     * Starts at -1 so that position 0 counts as new.
     */
    private int lastAnimatedPosition = -1;

    PackageServicesAdapter(List<PackageService> services, String currency) {
        super(services);
        this.services = services;
        this.currency = currency;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        PackageServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_package_service, parent, false);
        return new PackageServiceViewHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((PackageServiceViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // After the base handling, the row's running animation is cleared and its data binding
        // unbound.
        super.onViewDetachedFromWindow(holder);
        ((PackageServiceViewHolder) holder).clearItemAnimation();
        ((PackageServiceViewHolder) holder).refreshBindings();
    }

    private void animateItem(View itemView, int position) {
        // After rows 0 to 5 have shown, the value is 5. Rebinding row 3 skips the animation, while
        // row 6 animates and raises the value to 6.
        if (position > lastAnimatedPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.translate));
            lastAnimatedPosition = position;
        }
    }

    class PackageServiceViewHolder extends BaseViewHolder {
        private PackageServiceBinding binding;

        PackageServiceViewHolder(PackageServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            // The position indexes the adapter's list directly, so it must lie within its size.
            binding.setPackageService(services.get(position));
            binding.setCurrency(currency);
        }

        public void refreshBindings() {
            if (binding != null) binding.unbind();
        }
    }
}
