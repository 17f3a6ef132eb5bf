/*
 * Shows booking time slots in a RecyclerView, drawing the selected slot with its own colour, font
 * and background, and sliding each row in the first time its position is bound. The adapter and
 * its inner view holder read the same timeSlots list handed to the constructor, and selection
 * lives on each slot object, not on the adapter. selectTimeSlot changes those flags and rebinds
 * every row. The listener is handed to each row's data binding rather than called here, so clicks
 * reach it through the layout. When a row leaves the window, its animation is cleared and its
 * binding is unbound.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_one;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.BookingTimeSlot;

import app.databinding.TimeSlotBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class BookingTimeSlotAdapter extends BaseAdapter<BookingTimeSlot> {

    /**
     * Starts at -1 so position 0 counts as new, and only grows, so scrolling back never replays
     * the animation.
     */
    private int lastAnimatedPosition = -1;
    /**
     * The same list object given to the base adapter, so selection flags changed here are what
     * every later bind reads.
     */
    private List<com.evrivo.glamera.data.model.api.BookingTimeSlot> timeSlots;
    private OnTimeSlotSelectedListener listener;

    BookingTimeSlotAdapter(List<com.evrivo.glamera.data.model.api.BookingTimeSlot> timeSlots) {
        super(timeSlots);
        this.timeSlots = timeSlots;
    }

    // Animates an item only the first time its position is shown
    private void runEnterAnimation(View view, int position) {
        // Example: after positions 0 to 4 are bound this holds 4, so rebinding position 2 skips
        // the animation and binding 5 plays it.
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.translate));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((BookingTimeSlotViewHolder) holder).bind(position);
        runEnterAnimation(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        return new BookingTimeSlotViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_booking_time, parent, false));
    }

    public void setOnTimeSlotSelectedListener(OnTimeSlotSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the slot itself rather than from its index, so it stays with the slot
        // if the list changes order.
        return timeSlots.get(position).getAdapterID();
    }

    void selectTimeSlot(int position) {

        // Tapping the slot that is already selected returns here without a redraw.
        if (timeSlots.get(position).isSelected()) {
            return;
        }

        // Clearing every flag before setting one leaves at most one slot selected. Example: slot 3
        // is selected and slot 5 is chosen, so 3 is cleared and 5 set.
        for (com.evrivo.glamera.data.model.api.BookingTimeSlot timeSlot : timeSlots) {
            timeSlot.setSelected(false);
        }
        timeSlots.get(position).setSelected(true);
        // A full refresh is needed because both the old and the new row must be restyled by
        // bindSelectionStyle.
        notifyDataSetChanged();
    }

    public void clearListener() {
        this.listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((BookingTimeSlotViewHolder) holder).clearItemAnimation();
        ((BookingTimeSlotViewHolder) holder).executePendingBindings();
    }

    class BookingTimeSlotViewHolder extends BaseViewHolder {

        private TimeSlotBinding binding;

        BookingTimeSlotViewHolder(TimeSlotBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Both branches set all three properties, so a recycled row never keeps the look of the
         * slot it showed before.
         */
        private void bindSelectionStyle(int position) {
            if (timeSlots.get(position).isSelected()) {
                binding.timeText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.colorOnPrimary));
                binding.timeText.setTextAppearance(binding.getRoot().getContext(), R.style.TextMediumFont);
                binding.timeSlotContainer.setBackground(binding.getRoot().getContext().getResources().getDrawable(R.drawable.btn_light_accent_with_stroke));
            } else {
                binding.timeText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.lightBlack));
                binding.timeText.setTextAppearance(binding.getRoot().getContext(), R.style.TextRegularFont);
                binding.timeSlotContainer.setBackground(binding.getRoot().getContext().getResources().getDrawable(R.drawable.btn_white_with_stroke));
            }
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setPosition(position);
            binding.setTimeSlot(timeSlots.get(position));
            // Rows bound before clearListener keep the old listener in their binding until they
            // are bound again.
            binding.setDaySelection(listener);
            bindSelectionStyle(position);

        }

        /**
         * Despite its name, this calls unbind on the binding; the adapter calls it when the row is
         * detached.
         */
        public void executePendingBindings() {
            if (binding != null) {
                binding.unbind();
            }
        }

    }

    /**
     * The adapter never calls this itself; it only passes it into each row's binding as the
     * daySelection variable.
     */
    public interface OnTimeSlotSelectedListener {

        void onTimeSlotSelected(com.evrivo.glamera.data.model.api.BookingTimeSlot timeSlot, int position);
    }

}
