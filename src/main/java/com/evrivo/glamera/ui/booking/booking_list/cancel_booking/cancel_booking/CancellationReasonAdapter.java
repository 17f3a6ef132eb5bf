/*
 * Shows cancellation reasons as checkable rows. Each row's binding receives its position, its
 * reason and the current listener. The activity sets the listener in onStart and clears it in
 * onStop, and it calls selectReason to move the selected flag so that exactly one reason is
 * marked. Rows slide in with an animation the first time they are bound while scrolling forward,
 * and a detached row has its animation cleared and its binding released.
 */
package com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.CancellationReason;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

import app.databinding.CancellationReasonItemBinding;

public class CancellationReasonAdapter extends BaseAdapter<CancellationReason> {

    private List<CancellationReason> reasons;
    private OnReasonSelectedListener listener;
    /**
     * Highest position animated so far. It is unrelated to the chosen reason, which each reason's
     * own selected flag records.
     */
    private int selectedPosition = -1;

    CancellationReasonAdapter(List<CancellationReason> reasons) {
        super(reasons);
        this.reasons = reasons;
    }

    private void animateItem(View viewToAnimate, int position) {
        // Only positions beyond the highest one already animated slide in. For example, binding 0,
        // 1 and 2 animates each and stores 2, so rebinding 1 after scrolling back shows no
        // animation.
        if (position > selectedPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.translate);
            viewToAnimate.startAnimation(animation);
            selectedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        ((ReasonViewHolder) viewHolder).bind(position);
        animateItem(viewHolder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        CancellationReasonItemBinding reasonItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_cancellation_reason, parent, false);
        return new ReasonViewHolder(reasonItemBinding);
    }

    void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Used as the stable id because the activity turns stable ids on, so each reason's id must
        // differ from the others.
        return reasons.get(position).getDbId();
    }

    void selectReason(int position) {
        // Choosing the row that is already selected does nothing. Otherwise every flag is cleared,
        // the chosen one is set, and all rows are rebound to show the change.
        if (reasons.get(position).isSelected()) return;
        for (CancellationReason reason : reasons) {
            reason.setSelected(false);
        }
        reasons.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    void clearListener() {
        listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((ReasonViewHolder) holder).clearItemAnimation();
        ((ReasonViewHolder) holder).unbind();
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(CancellationReason reason, int index);
    }

    class ReasonViewHolder extends BaseViewHolder {

        private CancellationReasonItemBinding binding;

        ReasonViewHolder(CancellationReasonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The check box ignores taps itself, and its state comes only from bind.
            this.binding.checkBox.setClickable(false);
        }


        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setPosition(position);
            binding.setReason(reasons.get(position));
            // The handler is read at bind time, so a row keeps whatever listener was current then
            // until it is rebound.
            binding.setHandler(listener);
            binding.checkBox.setChecked(reasons.get(position).isSelected(), reasons.get(position).isSelected());
        }


        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }

    }
}
