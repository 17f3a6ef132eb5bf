/*
 * Backs the reasons list. It binds each reason to a row, keeps at most one reason selected once
 * the user picks one, and forwards row clicks through a listener that the activity attaches and
 * clears. The selection state lives on the reason objects themselves: selectReason rewrites their
 * flags and refreshes every row, and bind reads the flags back onto the check box. Each position
 * slides in only the first time it is bound.
 */
package com.evrivo.glamera.ui.booking.booking_list.report_booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ReportBookingReasons;

import app.databinding.ReportReasonItemBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class ReportBookingReasonsAdapter extends BaseAdapter<ReportBookingReasons> {

    private List<ReportBookingReasons> reasons;

    /**
     * Starts at -1 so that position 0 animates. For example, once positions 0 to 4 are bound this
     * holds 4; rebinding 2 plays nothing, while binding 5 plays and stores 5.
     */
    private int lastAnimatedPosition = -1;

    private OnReasonSelectedListener listener;

    ReportBookingReasonsAdapter(List<ReportBookingReasons> reasons) {
        super(reasons);
        this.reasons = reasons;
    }

    private void animateItem(View item, int position) {
        if (position > lastAnimatedPosition) {
            item.startAnimation(AnimationUtils.loadAnimation(item.getContext(), R.anim.translate));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((ReasonViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        final ReportReasonItemBinding localBinding = (ReportReasonItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reporting_reason, parent, false);
        return new ReasonViewHolder(localBinding);
    }

    void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // With stable ids on, two reasons that share a db id are treated as the same item.
        return reasons.get(position).getDbId();
    }

    void selectReason(int position) {
        // Tapping the already-selected reason returns early and skips a full refresh.
        if (reasons.get(position).isSelected()) return;
        for (final ReportBookingReasons reason : reasons) reason.setSelected(false);
        reasons.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    void clearListener() {
        listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops any running slide-in and releases the row's binding when it leaves the window.
        super.onViewDetachedFromWindow(holder);
        ((ReasonViewHolder) holder).clearItemAnimation();
        ((ReasonViewHolder) holder).unbind();
    }


    class ReasonViewHolder extends BaseViewHolder {

        private ReportReasonItemBinding binding;

        ReasonViewHolder(ReportReasonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The check box is not clickable, so its state changes only through bind, which reads
            // the reason's selected flag.
            binding.checkBox.setClickable(false);
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setPosition(position);
            binding.setReason(reasons.get(position));
            // The listener is copied at bind time, so rows bound after clearListener carry null
            // until they are bound again.
            binding.setListener(listener);
            if (reasons.get(position).isSelected()) binding.checkBox.setChecked(true, true);
            else binding.checkBox.setChecked(false, false);
        }

        public void unbind() {
            if (binding != null) binding.unbind();
        }
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(ReportBookingReasons reason, int position);
    }
}
