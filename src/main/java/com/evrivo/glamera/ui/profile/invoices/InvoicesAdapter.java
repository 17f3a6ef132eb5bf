/*
 * Binds Transaction rows for the invoices list, giving each row its transaction and the current
 * click listener through data binding. A shared lastPosition makes a row slide in only when the
 * list first reaches a new, higher position, and rows detached from the window drop their
 * animation and their binding.
 */
package com.evrivo.glamera.ui.profile.invoices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TransactionItemBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Transaction;

import java.util.List;

public class InvoicesAdapter extends BaseAdapter<Transaction> {

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;
    private OnItemClickListener listener;
    /**
     * Same list reference given to the base class; holders read items from it by position.
     */
    private List<Transaction> transactions;

    InvoicesAdapter(List<Transaction> transactions) {
        super(transactions);
        this.transactions = transactions;
    }

    private void animateItem(View viewToAnimate, int position) {
        // Example: binding 0, 1 and 2 animates each and leaves lastPosition at 2; scrolling back
        // to rebind 1 plays nothing because 1 is not above 2.
        if (position > lastPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.translate));
            lastPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((InvoiceViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        TransactionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_invoices_layout, parent, false);
        return new InvoiceViewHolder(binding);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((InvoicesAdapter.InvoiceViewHolder) holder).clearItemAnimation();
        ((InvoicesAdapter.InvoiceViewHolder) holder).unbind();
    }

    class InvoiceViewHolder extends BaseViewHolder {
        private TransactionItemBinding binding;

        InvoiceViewHolder(TransactionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setTransaction(transactions.get(position));
            // The listener is copied into the binding at bind time, so clearListener affects only
            // rows bound afterwards, which receive null.
            binding.setListener(listener);
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Transaction transaction);
    }
}
