/*
 * Shows provider features in a RecyclerView list, binding each one together with its position into
 * an item_feature_provider_main row and loading the icon for every row after the first. There is
 * no click listener or entry animation here. Detaching a row calls the base holder's
 * clearItemAnimation and unbinds it.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ProviderFeature;
import com.evrivo.glamera.utils.ImageUtils;

import app.databinding.ProviderFeatureBaseBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class ProviderFeatureAdapter extends BaseAdapter<ProviderFeature> {

    private List<ProviderFeature> features;

    public ProviderFeatureAdapter(List<ProviderFeature> features) {
        super(features);
        this.features = features;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((ProviderFeatureViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ProviderFeatureBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_feature_provider_main,
                parent, false);
        return new ProviderFeatureViewHolder(binding);
    }

    /**
     * The id is the item's hashCode widened to long, so two equal features share an id;
     * RecyclerView relies on these ids only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return features.get(position).hashCode();
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ProviderFeatureViewHolder viewHolder = ((ProviderFeatureViewHolder) holder);
                viewHolder.clearItemAnimation();
        viewHolder.unbind();}

        class ProviderFeatureViewHolder extends BaseViewHolder {
        private ProviderFeatureBaseBinding binding;

        ProviderFeatureViewHolder(ProviderFeatureBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // The position goes into the binding alongside the feature, for use by the layout.
            binding.setPosition(position);
            binding.setProviderFeature(features.get(position));
            // The first item has no remote icon to load
            if(position != 0)
            ImageUtils.loadImage(binding.featureIcon,features.get(position).getImage(),null);
        }

        public void unbind() {
            if(binding != null) binding.unbind();

        }
    }
}
