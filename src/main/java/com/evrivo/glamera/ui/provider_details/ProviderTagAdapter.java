/*
 * Shows provider tags as selectable chips. The caller sets the selected position and a
 * TagSelectListener. Each bind passes the position, the tag and the listener into the layout, then
 * paints the chip white on the accent background when its position equals selectedPosition, and
 * light black on the stroked white background otherwise. findPrimaryTag and findPrimaryTagIndex
 * locate the first tag whose type is 1.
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

import app.databinding.ProviderTagBinding;

public class ProviderTagAdapter extends BaseAdapter<ProviderTag> {

    public interface TagSelectListener {
        void onTagSelected(ProviderTag tag, int position);
    }


    private List<ProviderTag> tags;

    ProviderTagAdapter(List<ProviderTag> items) {
        super(items);
        this.tags = items;
    }

    private TagSelectListener listener;

    /**
     * The id follows the tag's hashCode rather than its position.
     */
    @Override
    public long getItemId(int position) {
        return tags.get(position).hashCode();
    }

    /**
     * Linear scan that returns the first match. Example: types [0, 1, 1] give the tag at index 1;
     * a list with no type 1 gives null.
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
     * Same scan as findPrimaryTag, but it returns the index, or -1 when nothing matches, so
     * callers can check before using the result as a position.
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

    void setListener(TagSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((TagViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ProviderTagBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.item_provider_home_tag, parent, false);
        return new TagViewHolder(binding);
    }

    /**
     * Defaults to 0, so the first chip shows as selected until it is set otherwise; a value
     * outside the list leaves every chip unselected.
     */
    private int selectedPosition;

    /**
     * No notify call is made here, so rows keep their old colors until RecyclerView binds them
     * again.
     */
    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    void clearListener() {
        this.listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        TagViewHolder viewHolder = ((TagViewHolder) holder);
        viewHolder.clearItemAnimation();
        viewHolder.unbind();
    }

    class TagViewHolder extends BaseViewHolder {

        private ProviderTagBinding binding;

        TagViewHolder(ProviderTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Both branches set the text color and the background, so a recycled chip never keeps the
         * previous tag's selected look.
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

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setPosition(position);
            binding.setProviderTag(tags.get(position));
            binding.setListener(listener);
            updateSelection(position);
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
