/*
 * Backs the action chooser's list: each ChooserAction becomes a data-bound row that receives the
 * item and the adapter's current ItemClickListener as its handler. A row slides in with a
 * translate animation the first time its position is bound, and each action's type doubles as its
 * stable item id. The owning pop-up installs the listener with setListener and drops it with
 * clearListener.
 */
package com.evrivo.glamera.utils.action_chooser_pop_up;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;
import app.databinding.ChooserActionBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.ChooserAction;

import java.util.List;

public class ActionChooserAdapter extends BaseAdapter<ChooserAction> {
    /**
     * Same list passed to super, read here by position in bind and getItemId.
     */
    private List<ChooserAction> actions;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;
    private ItemClickListener listener;

    /**
     * A listener to expose the selected item to the pop up
     */
    public interface ItemClickListener {
        void onItemClick(int type);
    }


    class ActionViewHolder extends BaseViewHolder {
        private ChooserActionBinding binding;

        ActionViewHolder(ChooserActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * rootView is the row's divider: the last item's is hidden, so no line follows the final
         * action.
         */
        public void bind(int position) {
            binding.setChooserAction(actions.get(position));
            // A row keeps the listener the field held when it was bound, so rows bound before
            // setListener or after clearListener get null.
            binding.setChooserHandler(listener);

            if (position == actions.size() - 1) {
                binding.rootView.setVisibility(View.GONE);
            } else {
                binding.rootView.setVisibility(View.VISIBLE);
            }
        }
    }

    ActionChooserAdapter(List<ChooserAction> actions) {
        super(actions);
        this.actions = actions;
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ActionViewHolder viewHolder = (ActionViewHolder) holder;
        viewHolder.bind(position);
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        viewHolder.setIsRecyclable(false);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ChooserActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chooser_action, parent, false);
        return new ActionViewHolder(binding);
    }

    private void animateItem(View view, int position) {
        // Only positions past the highest one already animated slide in, so scrolling back to rows
        // seen before does not replay it: after positions 0 to 4 have animated, binding 2 again
        // does nothing.
        if (position > lastAnimatedPosition) {
            Context context = view.getContext();
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.translate);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Each action's type serves as its stable id, so types should be unique within one list.
        return actions.get(position).getType();
    }

    void clearListener() {
        this.listener = null;
    }
}
