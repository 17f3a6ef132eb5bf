/*
 * Lists a booking's provider packages in a RecyclerView, each row a swipe-reveal layout bound
 * through data binding. The screen configures the adapter through setters for currency, price
 * type, drag lock and click handler. These values are only read when a row is bound, so they take
 * effect for rows bound afterwards. Binding a row fills the layout variables, writes salon or home
 * prices, and slides the row in the first time its position is reached. Detaching a row stops its
 * animation and unbinds it.
 */
package com.evrivo.glamera.ui.booking.booking_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ProviderPackage;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import app.databinding.BookingPackageBaseBinding;

public class PackageListAdapter extends BaseAdapter<ProviderPackage> {

    private String currencySymbol;
    private List<ProviderPackage> packages;
    /**
     * A value of 0 selects salon prices and 2 selects home prices; any other value leaves both
     * price texts as they were.
     */
    private int priceType;
    private PackageItemListener listener;
    /**
     * Shared by all rows; setOpenOnlyOne makes opening one row close any other revealed row.
     */
    private final ViewBinderHelper swipeRevealViewBinderHelper;
    /**
     * Highest position animated so far. Starting at -1 means position 0 animates on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;
    private boolean lockDrag = false;

    PackageListAdapter(List<ProviderPackage> packages) {
        super(packages);
        this.packages = packages;
        swipeRevealViewBinderHelper = new ViewBinderHelper();
        swipeRevealViewBinderHelper.setOpenOnlyOne(true);
    }

    /**
     * Animates only positions beyond the highest one already animated, so scrolling back never
     * replays it. For example, after rows 0 to 5 are bound, rebinding row 3 skips the animation,
     * while row 6 runs it and becomes the new mark.
     */
    private void animateItem(View viewToAnimate, int position) {

        if (position > lastAnimatedPosition) {

            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.translate);

            viewToAnimate.startAnimation(animation);

            lastAnimatedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {

        ((PackageViewHolder) viewHolder).bind(position);

        animateItem(viewHolder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        BookingPackageBaseBinding itemRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                         R.layout.item_booking_details_package,
                                                                         parent,
                                                                         false);

        return new PackageViewHolder((BookingPackageBaseBinding) itemRowBinding);
    }

    /**
     * Uses the package ID, the same value that bind gives the swipe helper as its row key.
     */
    @Override
    public long getItemId(int index) {
        return packages.get(index).getID();
    }

    void setListener(PackageItemListener listener) {
        this.listener = listener;
    }

    void setCurrencyName(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    void setDoneInHome(int priceType) {
        this.priceType = priceType;
    }

    /**
     * The lock is applied in bind, so rows already on screen keep their old drag state until they
     * are rebound.
     */
    void setCancelled(boolean lockDrag) {
        this.lockDrag = lockDrag;
    }

    /**
     * Stops any running slide-in and unbinds the row's data binding when it leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        PackageViewHolder viewHolder = (PackageViewHolder) holder;
        viewHolder.clearItemAnimation();
        viewHolder.releaseBinding();
    }

    /**
     * Only rows bound after this get a null handler; rows already bound keep the listener they
     * were given.
     */
    void clearListener()
    {
        listener = null;
    }

    public interface PackageItemListener {

        void onPackageClicked(ProviderPackage item, int packageId);
    }

    class PackageViewHolder extends BaseViewHolder {

        private BookingPackageBaseBinding binding;

        PackageViewHolder(BookingPackageBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            setupSwipeDirection(binding.swipeLayout);
        }

        /**
         * Swipes from the left edge when the default locale language is Arabic and from the right
         * otherwise. The locale is read once, when the holder is created.
         */
        private void setupSwipeDirection(SwipeRevealLayout swipeLayout) {

            swipeLayout.setDragEdge(Locale.getDefault().getLanguage().equals("ar") ? SwipeRevealLayout.DRAG_EDGE_LEFT :
                    SwipeRevealLayout.DRAG_EDGE_RIGHT);
        }

        // price type 0 shows salon prices, 2 shows home prices
        private void bindPriceView(int position) {

            if (priceType == 0) {
                // With salon prices, priceView gets the price after offer and durationView the
                // price before it. Both are formatted with the currency symbol through the
                // service_price string.
                binding.priceView.setText(binding.getRoot()
                                                        .getContext()
                                                        .getResources()
                                                        .getString(R.string.service_price,
                                                                   String.valueOf(packages.get(position)
                                                                                          .getExactSalonPriceAfterOffer()),
                                                                   currencySymbol));

                binding.durationView.setText(binding.getRoot()
                                                       .getContext()
                                                       .getResources()
                                                       .getString(R.string.service_price,
                                                                  String.valueOf(packages.get(position)
                                                                                         .getExactSalonPrice()),
                                                                  currencySymbol));
            }
            else if(priceType == 2) {
                // Same pair for home prices: the after-offer home price in priceView and the plain
                // home price in durationView.
                binding.priceView.setText(binding.getRoot()
                                                     .getContext()
                                                     .getResources()
                                                     .getString(R.string.service_price,
                                                              String.valueOf(packages.get(position)
                                                                                     .getExactHomePriceAfterOffer()),
                                                                 currencySymbol));

                binding.durationView.setText(binding.getRoot()
                                                       .getContext()
                                                       .getResources()
                                                       .getString(R.string.service_price,
                                                                  String.valueOf(packages.get(position)
                                                                                         .getExactHomePrice()),
                                                                  currencySymbol));
            }
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        /**
         * Keys the swipe state by package ID, so the helper restores a package's open or closed
         * state even when its holder is recycled for another position.
         */
        public void bind(int position) {

            swipeRevealViewBinderHelper.bind(binding.swipeLayout,
                                                String.valueOf(packages.get(position)
                                                                               .getID()));

            binding.setPosition(position);
            binding.setProviderPackage(packages.get(position));
            // Passes the adapter's current listener to the layout, which may be null if
            // setListener has not run or clearListener has.
            binding.setHandler(listener);

            bindPriceView(position);

            // Applied last so each recycled row takes the adapter's current lock state rather than
            // the one left by its previous item.
            binding.swipeLayout.setLockDrag(lockDrag);
        }

        public void releaseBinding() {
            if(binding != null)
                binding.unbind();
        }
    }
}
