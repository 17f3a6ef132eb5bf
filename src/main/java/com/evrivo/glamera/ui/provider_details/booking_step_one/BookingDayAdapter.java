/*
 * Shows the booking days as a strip of cards, drawing the card whose position equals selectedIndex
 * with the accent style and the rest with the plain style, and sliding each card in the first time
 * its position is bound. The adapter keeps its own reference to the list it was given, and both
 * getItemId and the view holders read days from it by position. The caller changes the selection
 * through setSelectedIndex and must then refresh the rows for the styles to follow. The click
 * listener is copied into each row's binding when the row is bound, so setting or clearing it only
 * reaches rows bound afterwards.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_one;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;
import app.databinding.BookingDayBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.BookingDay;

import java.util.List;

public class BookingDayAdapter extends BaseAdapter<BookingDay> {

    /**
     * Read by position in getItemId and bind, so every position the list reports must exist here.
     */
    private List<BookingDay> days;
    private DayClickListener dayClickListener;

    /**
     * Starts at 0, so the first day is highlighted before any click; it is not checked against the
     * list size.
     */
    private int selectedIndex = 0;

    /**
     * Highest position animated so far; -1 means none yet, so position 0 animates on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;

    BookingDayAdapter(List<BookingDay> items) {
        super(items);
        this.days = items;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((BookingDayViewHolder)holder).bind(position);
        // Runs after bind, so the card already shows its day and selection style when it slides
        // in.
        animateItem(holder.itemView, position);
    }

    private void animateItem(View holder, int position) {
        // The bound only grows, so scrolling back does not replay it: after positions 0, 1 and 2
        // animate, rebinding 1 finds 1 > 2 false and the card stays still.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(holder.getContext(), R.anim.translate);
            holder.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        BookingDayBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_booking_day, parent, false);
        return new BookingDayViewHolder(binding);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public long getItemId(int position) {
        // The stable id comes from the day's own index, not its adapter position, which the
        // activity relies on by calling setHasStableIds(true).
        return days.get(position).getIndex();
    }

    public void setDayClickListener(DayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The cast holds only because createItemViewHolder makes every holder of this adapter.
        BookingDayViewHolder h = (BookingDayViewHolder) holder;
        // A row leaving the window stops its item animation and unbinds its binding.
        h.clearItemAnimation();
        h.recycle();
    }

    public void clearDayClickListener() {
        this.dayClickListener = null;
    }

    public interface DayClickListener {
        void onDayClicked(BookingDay item, int index);
    }

    class BookingDayViewHolder extends BaseViewHolder {

        private BookingDayBinding binding;

        BookingDayViewHolder(BookingDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The handler is whatever listener is set at this moment and may be null while the
         * activity is stopped.
         */
        public void bind(int position) {
            binding.setCount(position);
            binding.setDay(days.get(position));
            binding.setHandler(dayClickListener);

            bindSelection(position);
        }

        /**
         * Both branches set the text colour, the font style and the background for both texts, so
         * a reused row never keeps the look of the day it showed before.
         */
        private void bindSelection(int position) {
            if (selectedIndex == position) {
                binding.dateText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.colorOnPrimary));
                binding.dayText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.colorOnPrimary));
                binding.dateText.setTextAppearance(binding.getRoot().getContext(), R.style.TextMediumFont);
                binding.dayText.setTextAppearance(binding.getRoot().getContext(), R.style.TextMediumFont);
                binding.container.setBackground(binding.getRoot().getContext().getResources().getDrawable(R.drawable.btn_light_accent_with_stroke));
            }else{
                binding.dateText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.lightBlack));
                binding.dayText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.lightBlack));
                binding.dateText.setTextAppearance(binding.getRoot().getContext(), R.style.TextRegularFont);
                binding.dayText.setTextAppearance(binding.getRoot().getContext(), R.style.TextRegularFont);
                binding.container.setBackground(binding.getRoot().getContext().getResources().getDrawable(R.drawable.btn_white_with_stroke));
            }
        }

        public void recycle() {
            // Guards the unbind call in case the binding field is null.
            if (binding != null)
                binding.unbind();
        }
    }
}
