/*
 * Lists payment methods in a RecyclerView and draws the chosen one with an accent stroke. The
 * choice is held as one index, selectedPosition, on the adapter rather than as a flag on each
 * item. The view holder compares that index with each row's position when it binds.
 * setSelectedPosition only stores the index, so the caller must refresh the rows before the new
 * choice shows. The listener goes into each row's data binding, and each row slides in the first
 * time its position is bound.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_two;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.PaymentMethod;

import app.databinding.PaymentMethodItemBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class PaymentMethodAdapter extends BaseAdapter<PaymentMethod> {

    private List<PaymentMethod> paymentMethods;
    private OnPaymentMethodSelectedListener listener;
    /**
     * Starts at -1 so position 0 animates. It only grows, so rows scrolled back into view don't
     * animate again.
     */
    private int lastAnimatedPosition = -1;
    /**
     * An index into paymentMethods. A value that matches no row, such as -1, leaves every row
     * drawn unselected.
     */
    private int selectedPosition;

    PaymentMethodAdapter(List<PaymentMethod> paymentMethods, int selectedPosition) {
        super(paymentMethods);
        this.paymentMethods = paymentMethods;
        this.selectedPosition = selectedPosition;
    }

    // Animates an item only the first time its position is shown
    private void runEnterAnimation(View view, int position) {
        // Example: after rows 0 to 2 are bound this holds 2, so rebinding row 1 skips the
        // animation and row 3 plays it.
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.translate));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((PaymentMethodViewHolder) holder).bind(position);
        runEnterAnimation(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        return new PaymentMethodViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_payment_method, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each payment method, not from its position in the list.
        return paymentMethods.get(position).getId();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnPaymentMethodSelectedListener(OnPaymentMethodSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * No notify call is made here, so rows already on screen keep their old background until they
     * are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void clearListener() {
        this.listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((PaymentMethodViewHolder) holder).clearItemAnimation();
        ((PaymentMethodViewHolder) holder).executePendingBindings();
    }

    class PaymentMethodViewHolder extends BaseViewHolder {

        private PaymentMethodItemBinding binding;

        PaymentMethodViewHolder(PaymentMethodItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        private void bindSelectionStyle(int position) {
            if (selectedPosition == position) {
                // Each branch sets a background, so a recycled row never keeps the stroke of the
                // row it showed before.
                binding.container.setBackground(binding.getRoot().getContext().getDrawable(R.drawable.btn_white_with_accent_stroke));
            } else {
                binding.container.setBackground(binding.getRoot().getContext().getDrawable(R.drawable.btn_white));
            }
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setPosition(position);
            binding.setPaymentMethod(paymentMethods.get(position));
            // Rows bound before clearListener keep the old listener in their binding until they
            // are bound again.
            binding.setListener(listener);
            bindSelectionStyle(position);
        }

        /**
         * Despite its name, this unbinds the row's binding; it runs when the row is detached from
         * the window.
         */
        public void executePendingBindings() {
            if (binding != null) {
                binding.unbind();
            }
        }

    }

    /**
     * The adapter only passes this into each row's binding; any call to it comes from the layout.
     */
    public interface OnPaymentMethodSelectedListener {

        void onPaymentMethodSelected(PaymentMethod paymentMethod, int position);

    }

}
