/*
 * Shows salon tags as selectable chips laid out from item_provider_salon_tag, with the same
 * selection and primary-tag rules as ProviderTagAdapter. Each bind gives the layout the position,
 * the tag and the current SalonTagSelectListener, then colors the chip by comparing its position
 * with selectedPosition. Detached chips clear their animation and unbind.
 */
package com.evrivo.glamera.ui.provider_details;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.ProviderTag;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

import app.databinding.ProviderTagBaseBinding;

/**
 * Salon variant of the tag chips, using the handler binding variable and onSalonTagSelected.
 */
public class SalonTagAdapter extends BaseAdapter<ProviderTag> {


    public interface SalonTagSelectListener {
        void onSalonTagSelected(ProviderTag tag, int position);
    }


    private List<ProviderTag> tags;
    private SalonTagSelectListener listener;


    SalonTagAdapter(List<ProviderTag> items) {
        super(items);
        this.tags = items;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((SalonTagViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ProviderTagBaseBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.item_provider_salon_tag, parent, false);
        return new SalonTagViewHolder(binding);
    }

    /**
     * Row ids follow each tag's hashCode rather than its position.
     */
    @Override
    public long getItemId(int position) {
        return tags.get(position).hashCode();
    }

    /**
     * Returns the first tag with type 1, or null if there is none. Example: types [1, 0, 1] give
     * the tag at index 0.
     */
    ProviderTag findPrimaryTag() {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getType() == 1) {
                return tags.get(i);
            }
        }
        return null;
    }

    /**
     * Index version of findPrimaryTag; -1 means no tag has type 1.
     */
    int findPrimaryTagIndex() {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getType() == 1) {
                return i;
            }
        }
        return -1;
    }


    int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stored for later binds. clearListener sets it to null, so chips bound after that receive no
     * handler.
     */
    void setListener(SalonTagSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Starts on the first chip. Changing it repaints nothing until rows are bound again.
     */
    private int selectedPosition = 0;

    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    void clearListener() {
        this.listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears any running animation and releases the binding when the chip leaves the window.
        SalonTagViewHolder viewHolder = ((SalonTagViewHolder) holder);
        viewHolder.clearItemAnimation();
        viewHolder.unbind();
    }

    class SalonTagViewHolder extends BaseViewHolder {

        private ProviderTagBaseBinding binding;

        SalonTagViewHolder(ProviderTagBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * Every bind resets both the text color and the background, so a recycled chip drops the
         * look of the tag it showed before.
         */
        private void updateSelection(int position) {
            if (selectedPosition == position) {
                binding.tagText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
                binding.tagText.setBackground(binding.getRoot().getContext().getResources().getDrawable(R.drawable.bg_accent_extra_round));
            } else {
                binding.tagText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.lightBlack));
                binding.tagText.setBackground(binding.getRoot().getContext().getResources().getDrawable(R.drawable.bg_white_round_with_stroke));

            }
        }

        public void bind(int position) {
            binding.setPosition(position);
            binding.setProviderTag(tags.get(position));
            binding.setHandler(listener);
            updateSelection(position);
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
