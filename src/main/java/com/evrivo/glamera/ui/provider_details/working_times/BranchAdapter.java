/*
 * Adapts a list of provider branches to RecyclerView rows through the `item_branch` data binding.
 * Each row is given the provider id, its branch and the current click listener. A row slides in
 * with the `translate` animation only the first time its position is reached while scrolling
 * forward. The host activity sets and clears the listener. On detach, a row's animation is cleared
 * and its binding is unbound.
 */
package com.evrivo.glamera.ui.provider_details.working_times;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ProviderBranch;

import app.databinding.WorkingTimesItemBinding;

import java.util.List;

public class BranchAdapter extends BaseAdapter<ProviderBranch> {

  private List<ProviderBranch> branches;
  private BranchClickListener listener;
  /**
   * The highest position animated so far. It starts at -1 so that position 0 animates.
   */
  private int lastAnimatedPosition = -1;
  private int providerId;

  /**
   * The same list reference is kept, and view holders read rows from it by position.
   */
  BranchAdapter(List<ProviderBranch> branches, int providerId) {
    super(branches);
    this.branches = branches;
    this.providerId = providerId;
  }

  /**
   * Example: after positions 0 to 5 have been bound, scrolling back to position 3 skips the
   * animation, because 3 is not greater than 5; binding position 6 animates it and raises the mark
   * to 6.
   */
  private void animateItem(View view, int position) {
    if (position > lastAnimatedPosition) {
      Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.translate);
      view.startAnimation(animation);
      lastAnimatedPosition = position;
    }
  }

  @Override
  public void bindItem(RecyclerView.ViewHolder holder, int position) {
    ((BranchViewHolder) holder).bindItem(position);
    animateItem(holder.itemView, position);
  }

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    WorkingTimesItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_branch, parent, false);
    return new BranchViewHolder(binding);
  }

  /**
   * The listener is read only when a row is bound, so rows bound after `clearListener` get a null
   * listener until they are bound again.
   */
  void setListener(BranchClickListener listener) {
    this.listener = listener;
  }

  void clearListener() {
    this.listener = null;
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    BranchViewHolder branchViewHolder = (BranchViewHolder) holder;
    // The animation is cleared before unbinding, so a recycled view does not carry on a
    // half-finished slide.
    branchViewHolder.clearItemAnimation();
    branchViewHolder.unbind();
  }

  public interface BranchClickListener {
    void onBranchClicked(ProviderBranch branch);
  }

  class BranchViewHolder extends BaseViewHolder {

    private WorkingTimesItemBinding binding;

    BranchViewHolder(WorkingTimesItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void clearItemAnimation() {
      itemView.clearAnimation();
    }

    public void bindItem(int position) {
      // All three binding variables are set on every bind, because a recycled holder still carries
      // the values of its previous row.
      binding.setProviderId(providerId);
      binding.setBranch(branches.get(position));
      binding.setListener(listener);
    }

    public void unbind() {
      if (binding != null) {
        binding.unbind();
      }
    }
  }
}
