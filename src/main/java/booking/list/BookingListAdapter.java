/*
 * Binds a list of Booking items into swipeable rows and forwards row actions to a
 * BookingActionHandler that the host sets. The adapter keeps a reference to the caller's list and
 * reads it by position on every bind, so the caller changes that list and notifies the adapter.
 * Each bind keys the row's swipe state by booking id through one shared ViewBinderHelper. It then
 * puts the booking and the current listener on the data binding, and picks the status icon and
 * action buttons from the booking status and bookingType. A row slides in only the first time a
 * higher position is bound.
 */
package booking.list;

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
import com.evrivo.glamera.data.model.api.Booking;

import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;
import app.databinding.BookingItemBinding;

import java.util.List;
import java.util.Locale;

public class BookingListAdapter extends BaseAdapter<Booking> {


    /**
     * The caller's list, read directly by every view holder; it is not copied here.
     */
    private List<Booking> bookings;

    /**
     * Null between clearListener and the next setListener, so rows bound in that window get a null
     * listener in their binding.
     */
    private BookingActionHandler listener;

    /**
     * Chooses the action buttons: 0 and 1 take the cancel branch, 21 the rate and report branch,
     * and any other value hides rate and report.
     */
    private int bookingType;

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition;

    /**
     * One helper shared by all holders, so swipe state is tracked across rows rather than per
     * holder.
     */
    private final ViewBinderHelper viewBinder;


    BookingListAdapter(List<Booking> bookings, int bookingType) {
        super(bookings);

        lastAnimatedPosition = -1;

        this.bookings = bookings;
        this.bookingType = bookingType;

        viewBinder = new ViewBinderHelper();
        // With only one open allowed, opening a row's swipe menu closes the row that was open
        // before.
        viewBinder.setOpenOnlyOne(true);
    }

    /**
     * Animates only when the position is above every earlier animated one: binding 0, 1 and 2
     * animates each, scrolling back to 1 does not, and reaching 3 does.
     */
    private void animateItem(View viewToAnimate, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(),
                    R.anim.translate);
            viewToAnimate.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((BookingViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        // Inflated with attach set to false, because RecyclerView attaches the row itself.
        BookingItemBinding binding = DataBindingUtil.inflate(LayoutInflater
                        .from(parent.getContext()),
                R.layout.item_booking, parent, false);
        return new BookingViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a booking that moves to another position gets a different id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only hands a holder back for the
        // position it was created for.
        return position;
    }

    /**
     * The fragment sets itself here in onStart and clears it in onStop; rows that are already
     * bound keep the listener they were bound with until they are bound again.
     */
    void setListener(BookingActionHandler listener) {
        this.listener = listener;
    }

    void clearListener() {
        this.listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        BookingViewHolder viewHolder = (BookingViewHolder) holder;

        viewHolder.clearItemAnimation();
        viewHolder.releaseBinding();
    }

    /**
     * Non-static, so it reads the adapter's bookings, listener, bookingType and viewBinder
     * directly.
     */
    class BookingViewHolder extends BaseViewHolder {

        private BookingItemBinding binding;

        BookingViewHolder(BookingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            setupSwipe(binding.swipeLayout);
        }

        /**
         * Uses drag edge 1 when the device language is "ar" and 2 otherwise; the locale is read
         * once, when the holder is created, so a language change only reaches new holders.
         */
        private void setupSwipe(SwipeRevealLayout layout) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            int swipeDirection = 2;
            if (language.equals("ar")) {
                swipeDirection = 1;
            }
            layout.setDragEdge(swipeDirection);
        }

        /**
         * Types 1 and 0 show the cancel button. For type 21, statuses 3 and -1 show the report
         * button, and status 3 hides the rate button once isRatedByClient is 1. For type 21 the rate
         * and report buttons are hidden first on every bind; other views a branch does not touch
         * keep their previous visibility.
         */
        private void updateActionVisibility(int position) {
            if (bookingType == 1 || bookingType == 0) {

                binding.cancelButton.setVisibility(View.VISIBLE);

            } else if (bookingType == 21) {

                // Both buttons are reset first, so a holder bound earlier to another status does
                // not keep them visible.
                binding.rateButton.setVisibility(View.GONE);
                binding.reportButton.setVisibility(View.GONE);
                if (bookings.get(position).getBookingStatus() == 3) {
                    if (bookings.get(position).isRatedByClient() == 1) {
                        binding.rateButton.setVisibility(View.GONE);
                    } else {
                        binding.rateButton.setVisibility(View.VISIBLE);
                    }
                    binding.reportButton.setVisibility(View.VISIBLE);
                } else if (bookings.get(position).getBookingStatus() == -1) {
                    binding.reportButton.setVisibility(View.VISIBLE);
                }
            } else {
                // These types hide rate and report but leave the cancel button as it was.
                binding.rateButton.setVisibility(View.GONE);
                binding.reportButton.setVisibility(View.GONE);
            }
        }

        /**
         * Picks the background and check icon from the status: 0 and 6 share the orange background
         * with different icons, and 1 and 20 share the accent background and icon. Any other
         * status leaves both as this holder last showed them.
         */
        private void updateStatusIcon(int position){
            if (bookings.get(position).getBookingStatus() == 0) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_orange_extra_round);
                binding.checkIcon.setImageDrawable(binding.checkIcon.getContext()
                        .getDrawable(R.drawable.ic_unconfirmed_booking));
            } else if (bookings.get(position).getBookingStatus() == -1) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_red_extra_round);
                binding.checkIcon.setImageDrawable(binding.checkIcon.getContext()
                        .getDrawable(R.drawable.ic_cancel_booking));
            } else if (bookings.get(position).getBookingStatus() == 3) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_green_extra_round);
                binding.checkIcon.setImageDrawable(binding.checkIcon.getContext()
                        .getDrawable(R.drawable.ic_completed_booking));
            } else if (bookings.get(position).getBookingStatus() == 1 ||
                    bookings.get(position).getBookingStatus() == 20) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_accent_extra_round);
                binding.checkIcon.setImageDrawable(binding.checkIcon.getContext()
                        .getDrawable(R.drawable.ic_confirmed_booking));
            }else if (bookings.get(position).getBookingStatus() == 6) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_orange_extra_round);
                binding.checkIcon.setImageDrawable(binding.checkIcon.getContext()
                        .getDrawable(R.drawable.ic_awaiting_payment_booking));
            }else if (bookings.get(position).getBookingStatus() == 5) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_black_extra_round);
                binding.checkIcon.setImageDrawable(binding.checkIcon.getContext()
                        .getDrawable(R.drawable.ic_no_show_booking));
            }
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            // Keying the swipe layout by booking id makes its open or closed state follow the
            // booking, not the holder.
            viewBinder.bind
                    (binding.swipeLayout, String.valueOf(bookings.get(position).getId()));
            binding.setBooking(bookings.get(position));
            binding.setListener(listener);

            updateStatusIcon(position);
            updateActionVisibility(position);

        }

        public void releaseBinding() {
            // Called from onViewDetachedFromWindow; after unbind, the row shows fresh data only
            // once bind runs again.
            if (binding != null) {
                binding.unbind();
            }
        }


    }

    /**
     * Implemented by the host. The three swipe actions also get the row's SwipeRevealLayout so the
     * handler can close it.
     */
    public interface BookingActionHandler {
        void onCancelBooking(Booking booking, SwipeRevealLayout layout);

        void onRateBooking(Booking booking, SwipeRevealLayout layout);

        void onReportBooking(Booking booking, SwipeRevealLayout layout);

        void onBookingDetails(Booking booking);
    }
}
