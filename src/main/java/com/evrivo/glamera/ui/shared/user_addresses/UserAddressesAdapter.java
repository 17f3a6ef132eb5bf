/*
 * RecyclerView adapter for the address list, with optional single selection. Each row binds the
 * address, its position and the current listener into the item layout. When selection is on,
 * tapping a row stores its index and redraws every row so at most one shows the accent style. Rows
 * slide in as they first appear, tracked by the highest animated position. The activity reads and
 * adjusts the selected index and attaches and clears the listener.
 */
package com.evrivo.glamera.ui.shared.user_addresses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.UserAddress;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;
import app.databinding.UserAddressItemBinding;

import java.util.List;

public class UserAddressesAdapter extends BaseAdapter<UserAddress> {

    private List<UserAddress> addresses;
    /**
     * Highest position animated so far; never reset, so rows scrolled back into view or rebound by
     * notifyDataSetChanged do not animate again.
     */
    private int lastAnimatedPosition = -1;
    /**
     * -1 means none selected; set by row taps and by the activity on reload and delete.
     */
    private int selectedPosition = -1;
    private boolean selectionEnabled;
    /**
     * Null while cleared by clearListener; rows bound then get a null listener.
     */
    private UserAddressesAdapter.OnAddressActionListener listener;

    UserAddressesAdapter(List<UserAddress> objects, boolean selectionEnabled) {
        super(objects);
        this.addresses = objects;
        this.selectionEnabled = selectionEnabled;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        UserAddressItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_user_address, parent, false);
        return new UserAddressesAdapter.UserAddressViewHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((UserAddressesAdapter.UserAddressViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        UserAddressesAdapter.UserAddressViewHolder addressViewHolder = (UserAddressesAdapter.UserAddressViewHolder) holder;
        addressViewHolder.clearItemAnimation();
        // Stops any running slide-in and releases the binding when the row leaves the window; bind
        // sets every value again on reuse.
        addressViewHolder.unbind();
    }

    @Override
    public long getItemId(int position) {
        // Backs the setHasStableIds(true) call in the activity, so address ids must be unique for
        // RecyclerView to tell rows apart.
        return addresses.get(position).getId();
    }

    // ===== Actions =====

    int getSelectedPosition() {
        return selectedPosition;
    }

    void setListener(UserAddressesAdapter.OnAddressActionListener listener) {
        this.listener = listener;
    }

    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private void animateItem(View view, int position) {

        // Positions 0, 1 and 2 all animate on first layout; scrolling back to 1 later does not,
        // since 1 is not above 2.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.translate);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    void clearListener() {
        listener = null;
    }

    class UserAddressViewHolder extends BaseViewHolder {

        private UserAddressItemBinding binding;

        UserAddressViewHolder(UserAddressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // Reads the list given to the constructor, so position must be valid in it at bind
            // time.
            binding.setAddress(addresses.get(position));
            binding.setPosition(position);
            binding.setListener(listener);
            updateSelectionStyle(position);

            if (selectionEnabled) {
                // The lambda captures the bound position, which stays current because a selection
                // or a delete triggers notifyDataSetChanged and every row rebinds.
                binding.container.setOnClickListener(view -> {
                    onItemClicked(position, view);
                });

            }
        }

        private void onItemClicked(int position, View view) {
            // Tapping the selected row again keeps it selected; there is no deselect.
            if (position == selectedPosition) return;
            setSelectedPosition(position);
            // Whole-list refresh restyles both the old and the new selected row.
            notifyDataSetChanged();
        }

        private void updateSelectionStyle(int position) {
            if (position == selectedPosition) {

                applySelectedStyle();

            } else {
                applyUnselectedStyle();

            }
        }

        private void applySelectedStyle() {
            // The selected style uses the accent background with all four texts white; the
            // unselected style restores the title to the accent colour and the other texts to
            // lightBlack.
            binding.container.setBackground(binding.getRoot().getContext().getDrawable(R.drawable.btn_accent));
            binding.cityText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
            binding.phoneText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
            binding.streetText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
            binding.titleText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));

        }

        private void applyUnselectedStyle() {
            binding.container.setBackground(binding.getRoot().getContext().getDrawable(R.drawable.btn_light_accent));
            binding.cityText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.lightBlack));
            binding.phoneText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.lightBlack));
            binding.streetText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.lightBlack));
            binding.titleText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.colorAccent));

        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }
    }

    // Interface to communicate with Activity
    public interface OnAddressActionListener {
        /**
         * Implemented by UserAddressesActivity, which asks for confirmation before deleting;
         * position is the row index at bind time.
         */
        void onDeleteRequested(UserAddress address, int position);

    }
}
