/*
 * Binds a list of provider sub tags to checkbox rows whose price layout depends on a display mode
 * fixed at construction. The fragment that owns the adapter toggles selection through selectItem
 * and deselectItem, which flip the flag on the shared ProviderSubTag object and redraw that row.
 * Each view holder reads the list, the mode and the current listener from the outer adapter when
 * it binds. Each row slides in the first time its position is reached while scrolling down.
 */
package provider.subtags;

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
import com.evrivo.glamera.data.model.other.ProviderSubTag;

import app.databinding.ProviderSubTagBinding;

import java.util.List;

public class ProviderSubTagAdapter extends BaseAdapter<ProviderSubTag> {

    /**
     * Passed into every row binding at bind time. Clearing it only affects rows bound afterwards,
     * so rows already on screen keep the listener they were given.
     */
    private OnSubTagClickListener listener;

    private int displayMode;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Holds the same list object given to the base adapter, so a selection change made through
     * this field is also seen by the caller that built the list.
     */
    private List<ProviderSubTag> subTags;

    ProviderSubTagAdapter(List<ProviderSubTag> subTags, int displayMode) {
        super(subTags);
        this.subTags = subTags;
        this.displayMode = displayMode;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((ProviderSubTagViewHolder) holder).bind(position);
        animateItemIn(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ProviderSubTagBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_provider_sub_tag, parent, false);
        return new ProviderSubTagViewHolder(binding);
    }

    ProviderSubTag getItem(int position) {
        return subTags.get(position);
    }

    void setListener(OnSubTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * The selected flag lives on the model object rather than in the adapter, so it survives
     * rebinding and is what updateCheckbox reads.
     */
    void selectItem(int position) {
        subTags.get(position).setSelected(true);
        notifyItemChanged(position);
    }

    void clearListener() {
        listener = null;
    }

    void deselectItem(int position) {
        subTags.get(position).setSelected(false);
        notifyItemChanged(position);
    }

    /**
     * Clears any running slide-in animation and unbinds the row's data binding when the row leaves
     * the window.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ProviderSubTagViewHolder viewHolder = (ProviderSubTagViewHolder) holder;
        viewHolder.clearItemAnimation();
        viewHolder.unbindBinding();
    }

    /**
     * Animates only positions beyond the highest one already animated. For example, after rows 0
     * to 5 have animated, scrolling back to row 3 shows it without animation, and row 6 animates
     * when it first appears.
     */
    private void animateItemIn(View view, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.translate);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Implemented by the owning fragment; the row layout receives it through data binding together
     * with the row's position.
     */
    public interface OnSubTagClickListener {
        void onToggleSelected(int position);

        void onDetailsClicked(ProviderSubTag providerSubTag, int position);
    }

    class ProviderSubTagViewHolder extends BaseViewHolder {

        private ProviderSubTagBinding binding;

        ProviderSubTagViewHolder(ProviderSubTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        /**
         * Order matters: the position and item go into the binding first, then the checkbox and
         * price views are set directly from the same list entry.
         */
        public void bind(int position) {
            binding.setSelectedPosition(position);
            binding.setProviderSubTag(subTags.get(position));
            binding.setListener(listener);

            updateCheckbox(position);

            bindPrices(position);
        }

        private void hideOfferView() {
            binding.frame.setVisibility(View.GONE);
        }

        // Display modes: 1 shows offer prices with a label per offer group, 2 shows offer prices, 3 shows the service price
        private void bindPrices(int position) {

            // Mode 1 gives the first row of each run of equal offer IDs a group label. Offer IDs
            // 7, 7, 9 show labels on rows 0 and 2 and hide it on row 1. Position 0 is checked
            // first, so position - 1 is never read for the first row.
            if (displayMode == 1) {
                binding.subtitleText.setText(binding.getRoot().getContext().getString(R.string.service_price, String.valueOf(subTags.get(position).getNewPriceAfterOffer()), subTags.get(position).getCurrency()));
                binding.titleText.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(subTags.get(position).getPrice()), subTags.get(position).getCurrency()));
                showOfferView();
                showOfferPriceLabel();

                if (position == 0 || !(subTags.get(position).getOfferID() == subTags.get(position - 1).getOfferID())) {
                    showOfferPriceLabel();
                } else {
                    hideOfferPriceLabel();
                }

            } else if (displayMode == 2) {
                binding.subtitleText.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(subTags.get(position).getNewPriceAfterOffer()), subTags.get(position).getCurrency()));
                binding.titleText.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(subTags.get(position).getPrice()), subTags.get(position).getCurrency()));
                showOfferView();
                hideOfferPriceLabel();
            } else if (displayMode == 3) {
                // In mode 3 a service without an offer shows only its plain price and hides the
                // struck-through offer frame. Mode 0, which matches no branch, leaves the price
                // views as they were inflated.
                if (!subTags.get(position).isServiceHaveOffer()) {
                    binding.subtitleText.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(subTags.get(position).getPrice()), subTags.get(position).getCurrency()));
                    hideOfferView();
                } else {
                    binding.subtitleText.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(subTags.get(position).getNewPriceAfterOffer()), subTags.get(position).getCurrency()));
                    binding.titleText.setText(binding.getRoot().getContext().getResources().getString(R.string.service_price, String.valueOf(subTags.get(position).getPrice()), subTags.get(position).getCurrency()));
                    showOfferView();
                }
                hideOfferPriceLabel();
            }
        }

        private void hideOfferPriceLabel() {
            binding.container.setVisibility(View.GONE);
        }

        private void showOfferPriceLabel() {
            binding.container.setVisibility(View.VISIBLE);
        }

        private void showOfferView() {
            binding.frame.setVisibility(View.VISIBLE);
        }

        /**
         * The icon follows the model's selected flag, so a row redrawn by notifyItemChanged
         * reflects a toggle at once.
         */
        private void updateCheckbox(int position) {
            if (subTags.get(position).isSelected()) {
                binding.selectedIcon.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.ic_checkbox_checked));
            } else {
                binding.selectedIcon.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.ic_checkbox_unchecked));
            }
        }

        /**
         * Called on detach. The null check guards a holder whose binding was never set.
         */
        public void unbindBinding() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
