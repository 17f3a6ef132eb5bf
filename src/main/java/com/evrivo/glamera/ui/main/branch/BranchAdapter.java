/*
 * Binds each Branch into an item_branch_layout row through data binding, giving the row its branch
 * and the current listener. Rows slide in the first time they appear below every row already
 * animated. The list passed to the constructor is shared with BaseAdapter and read by the view
 * holders.
 */
package com.evrivo.glamera.ui.main.branch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Branch;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import app.databinding.BranchBinding;

import java.util.List;

public class BranchAdapter extends BaseAdapter<Branch> {

    private List<Branch> branches;
    private OnBranchSelectedListener listener;
    /**
     * Starting at −1 lets position 0 animate first. Only positions above the last animated one
     * animate: scrolling down to 5 animates it, but going back up to 3 does not.
     */
    private int lastAnimatedPosition = -1;

    public interface OnBranchSelectedListener {
        void onBranchSelected(Branch branch);
    }

    public BranchAdapter(List<Branch> branches) {
        super(branches);
        this.branches = branches;
    }

    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.translate));
            lastAnimatedPosition = position;
        }
    }

    /**
     * The row animates after binding, so the slide shows the new branch data.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((BranchViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        BranchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_branch_layout, parent, false);
        return new BranchViewHolder(binding);
    }


    public void setListener(OnBranchSelectedListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }


    /**
     * A detached row has its running animation cleared and its binding unbound before it is
     * reused.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        BranchViewHolder branchViewHolder = (BranchViewHolder) holder;
        branchViewHolder.clearItemAnimation();
        branchViewHolder.refreshBindings();
    }

    class BranchViewHolder extends BaseViewHolder {
        private BranchBinding binding;

        BranchViewHolder(BranchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        /**
         * The listener is read at bind time, so each row keeps whatever listener was set when it
         * was last bound.
         */
        public void bind(int position) {
            binding.setBranch(branches.get(position));
            binding.setListener(listener);
        }

        public void refreshBindings() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
