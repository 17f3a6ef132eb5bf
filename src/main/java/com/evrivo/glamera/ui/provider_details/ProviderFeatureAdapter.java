/*
 * Shows provider features as rows whose layout receives the position, the feature and the current
 * FeatureListener. Items are read by position from the constructor's list, and row ids come from
 * each feature's hashCode. Detached rows clear their animation and unbind.
 */
package com.evrivo.glamera.ui.provider_details;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ProviderFeature;
import com.evrivo.glamera.utils.ImageUtils;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

import app.databinding.ProviderFeatureItemBinding2;

public class ProviderFeatureAdapter extends BaseAdapter<ProviderFeature> {

    public interface FeatureListener {
        void onFeatureClick(ProviderFeature feature);
    }

    private List<ProviderFeature> features;

    public ProviderFeatureAdapter(List<ProviderFeature> items) {
        super(items);
        this.features = items;
    }

    /**
     * Read at bind time, so setting or clearing it affects only rows bound afterwards; after
     * clearListener, newly bound rows carry null.
     */
    private FeatureListener listener;

    void setListener(FeatureListener listener) {
        this.listener = listener;
    }

    void clearListener() {
        this.listener = null;
    }


    /**
     * The id follows the item's hashCode rather than its position, so a feature that moves in the
     * list keeps its id.
     */
    @Override
    public long getItemId(int position) {
        return features.get(position).hashCode();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((FeatureViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ProviderFeatureItemBinding2 binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.item_provider_feature, parent, false);
        return new FeatureViewHolder(binding);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        FeatureViewHolder viewHolder = ((FeatureViewHolder) holder);
        viewHolder.clearItemAnimation();
        viewHolder.unbind();
    }

    class FeatureViewHolder extends BaseViewHolder {

        private ProviderFeatureItemBinding2 binding;

        FeatureViewHolder(ProviderFeatureItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            binding.setPosition(position);
            binding.setProviderFeature(features.get(position));
            binding.setListener(listener);
            // The first row skips ImageUtils, so its image view is not loaded from the feature's
            // image here. Every other row loads features.get(position).getImage().
            if (position != 0) {
                ImageUtils.loadImage(binding.image, features.get(position).getImage(), null);
            }
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
