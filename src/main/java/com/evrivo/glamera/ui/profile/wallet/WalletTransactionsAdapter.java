/*
 * Fills the nested list of one month's transactions; WalletMonthsAdapter creates one instance per
 * bound month row. Each row binds the Transaction at its position into the item layout. A row
 * animates in only when its position is past the last animated one. When detached from the window,
 * a row clears its animation and unbinds.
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
import com.evrivo.glamera.data.model.api.Transaction;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

import app.databinding.TransactionItemBinding2;

public class WalletTransactionsAdapter extends BaseAdapter<Transaction> {
    /**
     * Starts at -1 so the first row animates. It only grows, so each position animates at most
     * once per adapter instance. Because the month adapter makes a new instance on each bind, a
     * rebound month animates its transactions again.
     */
    private int lastAnimatedPosition = -1;

    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.translate);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    private List<Transaction> transactions;

    WalletTransactionsAdapter(List<Transaction> transactions) {
        super(transactions);
        this.transactions = transactions;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((TransactionViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        TransactionItemBinding2 binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.item_wallet_transaction, parent, false);
        return new TransactionViewHolder(binding);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        TransactionViewHolder viewHolder = ((TransactionViewHolder) holder);
        // Clears the slide-in before unbinding, so a view reused for another transaction starts
        // still.
        viewHolder.clearItemAnimation();
        viewHolder.unbind();
    }

    class TransactionViewHolder extends BaseViewHolder {

        private TransactionItemBinding2 binding;

        TransactionViewHolder(TransactionItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            // Reads by position from the list given to the constructor, which is the same list
            // handed to BaseAdapter.
            binding.setTransaction(transactions.get(position));
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
