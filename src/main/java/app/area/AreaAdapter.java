/*
 * Shows a list of areas in a RecyclerView, one data-bound row per area, with a checkbox that
 * mirrors each area's selected flag. createItemViewHolder inflates the row binding. bindItem
 * pushes the area, its position and the current click listener into that binding, then slides the
 * row in the first time it appears. When a row is detached, its animation stops and its binding is
 * unbound. The click listener is set and cleared from outside.
 */
package app.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Area;

import app.databinding.AreaItemBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class AreaAdapter extends BaseAdapter<Area> {
    /**
     * Highest position animated so far; starting at -1 lets row 0 animate.
     */
    private int selectedPosition = -1;
    private List<Area> areas;
    private OnAreaClickListener listener;

    AreaAdapter(List<Area> areas) {
        super(areas);
        this.areas = areas;
    }

    private void animateItem(View itemView, int position) {
        // Only positions past the highest one seen animate. After rows 0 to 7 have shown,
        // rebinding row 3 plays nothing.
        if (position > selectedPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.translate));
            selectedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((AreaAdapter.AreaViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        AreaItemBinding areaItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_area, parent, false);
        return new AreaViewHolder(areaItemBinding);
    }

    void setOnItemClickListener(OnAreaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Each id comes from the area itself, which is what stable ids depend on when the adapter
        // turns them on.
        return areas.get(position).getId();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return areas == null ? 0 : areas.size();
    }

    void clearOnItemClickListener() {
        listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((AreaViewHolder) holder).clearItemAnimation();
        ((AreaViewHolder) holder).unbind();
    }

    public interface OnAreaClickListener {
        void onItemClick(Area area, int position);
    }

    class AreaViewHolder extends BaseViewHolder {
        private AreaItemBinding binding;

        AreaViewHolder(AreaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The checkbox takes no taps itself; its state is set only from the area in bind.
            binding.checkBox.setClickable(false);
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setPosition(position);
            binding.setArea(areas.get(position));
            // The listener is copied at bind time, so a later set or clear reaches a row only when
            // it is rebound.
            binding.setListener(listener);

            // Both branches are needed because recycled holders would otherwise keep the previous
            // area's check state.
            if (areas.get(position).isSelected()) {
                binding.checkBox.setChecked(true, true);
            } else {
                binding.checkBox.setChecked(false, false);
            }
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
