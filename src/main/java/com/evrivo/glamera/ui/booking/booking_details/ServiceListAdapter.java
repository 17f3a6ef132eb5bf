/*
 * Lists the services of a booking in a RecyclerView with swipe-reveal rows bound through data
 * binding. The owner sets currency, price type, drag lock and action listener, and each bind reads
 * them to fill the layout variables and price texts. A service with an offer shows its offer price
 * and, in a visible old-price container, its original price. A service without one shows only the
 * base price and hides that container. Rows slide in the first time their position is bound, and
 * they lose their animation and binding when detached.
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
import com.evrivo.glamera.data.model.api.Service;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import app.databinding.ServiceItemBinding2;

public class ServiceListAdapter extends BaseAdapter<Service> {

    private String currencySymbol;
    private BookingActionListener listener;
    private List<Service> services;
    private final ViewBinderHelper swipeRevealViewBinderHelper;
    /**
     * Highest position animated so far; -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;
    /**
     * A value of 0 means salon prices and 2 means home prices. With any other value bindPriceInfo
     * writes no text and only toggles the old-price container.
     */
    private int priceType;
    private boolean lockDrag = false;

    ServiceListAdapter(List<Service> services) {
        super(services);
        this.services = services;
        swipeRevealViewBinderHelper = new ViewBinderHelper();
        swipeRevealViewBinderHelper.setOpenOnlyOne(true);
    }

    /**
     * Runs only for positions past the last animated one, so rows reached while scrolling down
     * slide in once. For example, with the mark at 7, binding row 4 does nothing and binding row 8
     * animates it and moves the mark to 8.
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

        ((ServiceViewHolder) viewHolder).bind(position);

        animateItem(viewHolder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ServiceItemBinding2 itemRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                         R.layout.item_booking_details_service,
                                                                         parent,
                                                                         false);

        return new ServiceViewHolder((ServiceItemBinding2) itemRowBinding);
    }

    @Override
    public long getItemId(int index) {
        // Row ID is the service's own ID, the same value used as the swipe state key in bind.
        return services.get(index).getId();
    }

    void setListener(BookingActionListener listener) {
        this.listener = listener;
    }

    void setCurrencyName(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    void setDoneInHome(int priceType) {
        this.priceType = priceType;
    }

    /**
     * Read in bind, so the lock reaches only rows bound after this call.
     */
    void setCancelled(boolean lockDrag) {
        this.lockDrag = lockDrag;
    }

    /**
     * Clears any running slide-in and unbinds the row's layout when the row leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
        viewHolder.clearItemAnimation();
        viewHolder.releaseBinding();
    }

    /**
     * Rows bound earlier keep the listener already handed to their layout; only later binds get
     * null.
     */
    void clearListener()
    {
        listener = null;
    }

    /**
     * Handed to every row's layout as its actionListener variable at bind time.
     */
    public interface BookingActionListener {

        void onServiceAction(Service item, int employeeId);
    }

    class ServiceViewHolder extends BaseViewHolder {

        private ServiceItemBinding2 binding;

        ServiceViewHolder(ServiceItemBinding2 itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            setupSwipeDirection(binding.swipeLayout);
        }

        private void setupSwipeDirection(SwipeRevealLayout swipeLayout) {

            // Rows swipe from the left edge under an Arabic default locale and from the right edge
            // otherwise. The locale is checked only once per holder.
            swipeLayout.setDragEdge(Locale.getDefault().getLanguage().equals("ar") ? SwipeRevealLayout.DRAG_EDGE_LEFT :
                    SwipeRevealLayout.DRAG_EDGE_RIGHT);
        }

        private void hideOldPrice() {

            binding.oldPriceContainer.setVisibility(View.GONE);
        }

        // price type 0 shows salon prices, 2 shows home prices
        private void bindPriceInfo(int position) {
            // The offer check decides both which price goes into newPriceText and whether the
            // old-price container shows. For example, an offered service at price type 2 shows its
            // home offer price as new and its home price as old, with the container visible.
            if(services.get(position).isHasOffer()) {

                if(priceType == 0) {
                    binding.newPriceText.setText(binding.getRoot()
                                                            .getContext()
                                                            .getResources()
                                                            .getString(R.string.service_price,
                                                                       String.valueOf(services.get(position)
                                                                                              .getExactSalonPriceAfterOffer()),
                                                                       currencySymbol));

                    binding.oldPriceText.setText(binding.getRoot()
                                                            .getContext()
                                                            .getResources()
                                                            .getString(R.string.service_price,
                                                                       String.valueOf(services.get(position)
                                                                                              .getExactSalonPrice()),
                                                                       currencySymbol));
                }
                else if(priceType == 2) {
                    binding.newPriceText.setText(binding.getRoot()
                                                            .getContext()
                                                            .getResources()
                                                            .getString(R.string.service_price,
                                                                       String.valueOf(services.get(position)
                                                                                              .getExactHomePriceAfterOffer()),
                                                                       currencySymbol));

                    binding.oldPriceText.setText(binding.getRoot()
                                                            .getContext()
                                                            .getResources()
                                                            .getString(R.string.service_price,
                                                                       String.valueOf(services.get(position)
                                                                                              .getExactHomePrice()),
                                                                       currencySymbol));
                }

                // Visibility is set in both branches because a recycled row would otherwise keep
                // the container state left by the previous service.
                showOldPrice();
            }
            else {

                // Without an offer the base salon or home price is the only one shown.
                if(priceType == 0) {
                    binding.newPriceText.setText(binding.getRoot()
                                                            .getContext()
                                                            .getResources()
                                                            .getString(R.string.service_price,
                                                                       String.valueOf(services.get(position)
                                                                                              .getExactSalonPrice()),
                                                                       currencySymbol));
                }
                else if(priceType == 2) {
                    binding.newPriceText.setText(binding.getRoot()
                                                            .getContext()
                                                            .getResources()
                                                            .getString(R.string.service_price,
                                                                       String.valueOf(services.get(position)
                                                                                              .getExactHomePrice()),
                                                                       currencySymbol));
                }

                hideOldPrice();
            }
        }

        private void showOldPrice() {

            binding.oldPriceContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {

            // The swipe helper remembers each row's open or closed state under the service ID, so
            // that state follows the service across recycled holders.
            swipeRevealViewBinderHelper.bind(binding.swipeLayout,
                                                String.valueOf(services.get(position).getId()));

            // The layout's employeeId variable receives the row position.
            binding.setEmployeeId(position);
            binding.setService(services.get(position));
            binding.setActionListener(listener);

            bindPriceInfo(position);

            // Set last so the row follows the adapter's current cancelled state.
            binding.swipeLayout.setLockDrag(lockDrag);
        }

        public void releaseBinding() {
            if(binding != null)
                binding.unbind();
        }
    }
}
