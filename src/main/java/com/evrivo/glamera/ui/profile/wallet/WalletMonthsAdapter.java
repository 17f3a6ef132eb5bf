/*
 * Lists wallet history one month per row, and each row hosts a nested list of that month's
 * transactions built by WalletTransactionsAdapter. Rows read their month by position from the list
 * passed to the constructor. A row slides in with the translate animation the first time its
 * position is reached going forward. On leaving the window, a row stops its animation and unbinds.
 */
package com.evrivo.glamera.ui.profile.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;
import com.evrivo.glamera.utils.ViewUtils;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

import app.databinding.WalletHistoryBinding;

public class WalletMonthsAdapter extends BaseAdapter<GetWalletResponse.TransactionHistory> {
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate. Example: showing
     * rows 0, 1 and 2 animates each; scrolling back to 1 does not; row 3 animates next.
     */
    private int lastAnimatedPosition = -1;

    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.translate);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    private List<GetWalletResponse.TransactionHistory> months;

    WalletMonthsAdapter(List<GetWalletResponse.TransactionHistory> items) {
        super(items);
        this.months = items;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((WalletMonthViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        WalletHistoryBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.item_wallet_months, parent, false);
        return new WalletMonthViewHolder(binding);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        WalletMonthViewHolder viewHolder = ((WalletMonthViewHolder) holder);
        // Stops any running slide-in so a recycled view does not carry it into its next position,
        // then releases the binding.
        viewHolder.clearItemAnimation();
        viewHolder.unbind();
    }

    class WalletMonthViewHolder extends BaseViewHolder {

        private WalletHistoryBinding binding;

        WalletMonthViewHolder(WalletHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setHistory(months.get(position));
            bindTransactions(position);
        }

        /**
         * Builds a new layout manager and nested adapter on every bind, so a recycled month row
         * never keeps the previous month's transactions.
         */
        private void bindTransactions(int position) {
            ViewUtils.setupLinearLayout(binding.list, true);
            WalletTransactionsAdapter adapter = new WalletTransactionsAdapter(months.get(position).getTransactions());
            binding.list.setAdapter(adapter);
        }


        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
