/*
 * Shows one type of booking, chosen by the fragment arguments, as a paged list with
 * swipe-to-refresh and load-more on scroll. Row actions open a pop-up or other screens, and a
 * local ACTION_REFRESH_BOOKINGS broadcast reloads from page 0. Paging state (page, hasMore,
 * loading, error code) lives in the view model, which every createViewModel call returns.
 * onBeforeSetup builds the list and requests the first page, and onAfterSetup observes results.
 * Each result goes through handleBookingResult into appendBookings, which replaces or appends
 * items and moves to the next page after a full page.
 */
package booking.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BookingResponse;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivity;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.CancelBookingPopUp;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancelBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.rate_booking.RateBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingActivity;
import com.evrivo.glamera.utils.EndlessRecyclerScrollListener;
import com.evrivo.glamera.utils.ViewUtils;

import app.databinding.SwipeContainerBinding;
import app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BookingListFragment extends BaseFragment<SwipeContainerBinding, BookingListViewModel>
        implements BookingListAdapter.BookingActionHandler {

    /**
     * Set from outside by BookingListFragmentInjector. It must be set before onBeforeSetup, which
     * uses it to choose between the list and the guest view.
     */
    AppPreferences preferences;

    private BookingListAdapter adapter;

    /**
     * Handed to the adapter at setup. refreshBookings clears it in place, and appendBookings
     * checks its size to tell an empty first load from the end of a list.
     */
    private List<Booking> bookings;

    /**
     * The booking type from the arguments; 1, 0 and 21 select the upcoming, pending and history
     * lists of a response.
     */
    private int bookingType;

    /**
     * Any local broadcast with action ACTION_REFRESH_BOOKINGS reloads the list from page 0.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshBookings();
        }
    };

    /**
     * Stops onStart from registering the receiver again each time the fragment restarts.
     */
    private boolean receiverRegistered;

    public BookingListFragment() {
        bookings = new ArrayList<>();
        receiverRegistered = false;
    }

    private void appendBookings(List<Booking> newBookings) {
        if (newBookings != null && !newBookings.isEmpty()) {
            // Page 0 is a fresh load, so the items are replaced and the list scrolls back to the
            // top.
            if (createViewModel().getPage() == 0) {
                adapter.replaceItems(newBookings);
                getBinding().swipeHeader.recyclerView.smoothScrollToPosition(0);
                createViewModel().setErrorCode(2);
                getBinding().swipeHeader.progressBar.setVisibility(View.GONE);
            } else {
                getBinding().swipeHeader.progressBar.setVisibility(View.GONE);
                adapter.addItems(newBookings);
            }

            int count = newBookings.size();
            // Ten is treated as the page size. For example, 10 items on page 0 set hasMore and
            // move to page 1; 7 items on page 1 clear hasMore and leave the page at 1.
            if (count != 10) {
                createViewModel().setHasMore(false);
            } else {
                createViewModel().setHasMore(true);
                createViewModel().setPage(createViewModel().getPage() + 1);
            }
        } else if (bookings.size() == 0) {
            createViewModel().setErrorCode(3);
            getBinding().swipeHeader.progressBar.setVisibility(View.GONE);
        } else {
            getBinding().swipeHeader.progressBar.setVisibility(View.GONE);
        }
    }

    private void cancelBooking(Booking booking) {
        // Runs as the cancel pop-up's listener and opens the cancel screen for this booking's id.
        CancelBookingActivity.start(getActivity(), booking.getId(), false);
    }

    @Override
    public BookingListViewModel createViewModel() {
        // ViewModelProvider returns the same instance for this fragment on each call, so all these
        // calls share one paging state.
        return new ViewModelProvider(this, viewModelFactory)
                .get(BookingListViewModel.class);
    }

    private void loadPage() {
        // Page 0 shows loading through error code 1; later pages show the footer progress bar
        // instead. The request uses the view model's current page.
        if (createViewModel().getPage() == 0) {
            createViewModel().setErrorCode(1);
        } else {
            getBinding().swipeHeader.progressBar.setVisibility(View.VISIBLE);
        }
        createViewModel().loadBookings(bookingType);
    }

    private void handleBookingResult(DataSource<BookingResponse> result) {
        // The refresh spinner is stopped for every result, whether it succeeded or not.
        getBinding().swipeHeader.swipeRefresh.setRefreshing(false);

        // A SUCCESS without data falls through to the error path and ends with error code 3.
        if ((result.status == DataSource.Status.SUCCESS)
                && (result.data != null)) {
            List<Booking> newBookings;
            if (bookingType == 1) {
                newBookings = result.data.getUpcomingList();
            } else if (bookingType == 0) {
                newBookings = result.data.getPendingList();
            } else if (bookingType == 21) {
                newBookings = result.data.getHistoryList();
            } else {
                // Types other than 1, 0 and 21 get no list, and the error code and progress bar
                // are left as they were.
                return;
            }
            appendBookings(newBookings);
            return;
        }

        // The base class handles the failure first; the error code and progress bar are set after
        // it.
        handleDataSource(result);

        int errorCode;
        if (result.status == DataSource.Status.NO_INTERNET) {
            errorCode = 4;
        } else {
            errorCode = 3;
        }

        createViewModel().setErrorCode(errorCode);

        getBinding().swipeHeader.progressBar.setVisibility(View.GONE);
    }

    private void readArguments() {
        // Without arguments, bookingType stays 0; a missing key also reads as 0.
        if (getArguments() != null) {
            bookingType = getArguments().getInt("KEY_BOOKING_TYPE");
        }
    }

    public static BookingListFragment newInstance(int bookingType) {
        BookingListFragment fragment = new BookingListFragment();
        Bundle arguments = new Bundle();
        // Stored under the key readArguments reads, so the two strings must stay equal.
        arguments.putInt("KEY_BOOKING_TYPE", bookingType);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void refreshBookings() {
        // Called by swipe-to-refresh and by the broadcast receiver. Paging state is reset before
        // the list is cleared and page 0 is requested, so the next result takes the replace path
        // in appendBookings.
        if (preferences.isLoggedIn()) {
            createViewModel().setPage(0);
            createViewModel().setLoading(true);
            createViewModel().setHasMore(false);
            bookings.clear();
            adapter.notifyDataSetChanged();
            loadPage();
        } else {
            showGuestView();
        }
    }

    private void setupEmptyView() {
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so these margins are not scaled for density.
        emptyParams.setMargins(40, 5, 40, 5);
        if (bookingType == 1) {
            getBinding().swipeHeader.emptyText
                    .setText(getResources().getString(R.string.have_no_upcoming_appointment));
        } else if (bookingType == 0) {
            getBinding().swipeHeader.emptyText
                    .setText(getResources().getString(R.string.have_no_pending_appointment));
        } else {
            getBinding().swipeHeader.emptyText
                    .setText(getResources().getString(R.string.have_no_appointment)
                            + "\n" + getResources().getString(R.string.discover_venues_near_me));
        }
        getBinding().swipeHeader.emptyText
                .setLayoutParams(emptyParams);
    }

    private void setupPagination() {

        // The listener's own page counter starts from the current page, but onLoadMore ignores its
        // arguments and reads paging state from the view model.
        getBinding().swipeHeader.recyclerView
                .addOnScrollListener(new EndlessRecyclerScrollListener((LinearLayoutManager)
                        getBinding().swipeHeader.recyclerView.getLayoutManager(),
                        createViewModel().getPage()) {
                    @Override
                    public boolean isLoading() {
                        return createViewModel().isLoading();
                    }

                    @Override
                    public void onLoadMore(int currentPage, int totalItemsCount) {
                        if (createViewModel().hasMore()) {
                            // hasMore is cleared before loading so later scroll callbacks do not
                            // ask for the same page again; appendBookings sets it again after a
                            // full page, and the view model clears the loading flag when a result
                            // arrives.
                            createViewModel().setHasMore(false);
                            createViewModel().setLoading(true);
                            loadPage();
                        }
                    }
                });
    }

    private void setupRecycler() {
        ViewUtils.setupLinearLayout(getBinding().swipeHeader.recyclerView,
                true);
        // The adapter gets this fragment's own list and type. Pagination is attached last because
        // it reads the recycler's layout manager and casts it to LinearLayoutManager.
        adapter = new BookingListAdapter(bookings, bookingType);
        getBinding().swipeHeader.recyclerView.setAdapter(adapter);
        setupPagination();
    }

    private void setupSwipeRefresh() {
        // A pull to refresh runs the same reset-and-reload path as the broadcast.
        getBinding().swipeHeader.swipeRefresh.setOnRefreshListener(this::refreshBookings);
        getBinding().swipeHeader.swipeRefresh
                .setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }

    private void showGuestView() {
        // Hides the list container and shows the guest content; this is used whenever the user is
        // not logged in.
        getBinding().contentFrame.setVisibility(View.GONE);
        getBinding().contentLayout.setVisibility(View.VISIBLE);
    }

    private void showCancelPopUp(Booking booking) {
        CancelBookingPopUp popUp = new CancelBookingPopUp();
        popUp.setBooking(booking);
        // When the pop-up calls its listener, cancelBooking opens the cancel screen. The pop-up is
        // shown through the child fragment manager.
        popUp.setListener(this::cancelBooking);
        popUp.show(getChildFragmentManager(), "cancelBookingPopUp");
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booking_list;
    }

    @Override
    public void onCancelBooking(Booking booking, SwipeRevealLayout revealLayout) {
        // Each swipe action first closes the row with animation, then opens its pop-up or screen.
        revealLayout.close(true);
        showCancelPopUp(booking);
    }

    @Override
    protected void onAfterSetup() {
        // Observed with the fragment itself as lifecycle owner; every emission goes through
        // handleBookingResult.
        createViewModel().getBookings().observe(this, this::handleBookingResult);
    }

    @Override
    public void onRateBooking(Booking booking, SwipeRevealLayout revealLayout) {
        revealLayout.close(true);
        // The rating screen gets the booking's image, formatted date and time, site name, id and
        // account setup id.
        RateBookingActivity.start(getActivity(), booking.getImagePath(),
                booking.getDateFormatted(), booking.getTimeFormatted(),
                booking.getSiteName(), booking.getId(),
                booking.getAccountSetupId());
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // The view model is set on both the root binding and the included header. The lifecycle
        // owner lets LiveData used in binding expressions update the views.
        getBinding().setViewModel(createViewModel());
        getBinding().setLifecycleOwner(this);
        getBinding().swipeHeader.setViewModel(createViewModel());
    }

    @Override
    protected void onBeforeSetup() {
        // Arguments are read first because the setup steps depend on bookingType. Guests only get
        // the guest view, so the adapter stays null and onStart and onStop skip it.
        readArguments();
        if (preferences.isLoggedIn()) {
            setupEmptyView();
            setupRecycler();
            loadPage();
            setupSwipeRefresh();
        } else {
            showGuestView();
        }
    }

    @Override
    public void onDetach() {
        // Unregisters the broadcast receiver that onStart registered.
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(refreshReceiver);
        super.onDetach();
    }

    @Override
    public void onStart() {
        // The listener is attached only while the fragment is started; rows bound while it is
        // stopped carry a null listener.
        if (adapter != null) {
            adapter.setListener(this);
        }

        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(getBaseActivity()).registerReceiver
                    (refreshReceiver, new IntentFilter("ACTION_REFRESH_BOOKINGS"));
            receiverRegistered = true;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (adapter != null) {
            adapter.clearListener();
        }
        super.onStop();
    }

    @Override
    public void onReportBooking(Booking booking, SwipeRevealLayout revealLayout) {
        revealLayout.close(true);
        ReportBookingActivity.start(getBaseActivity(), booking.getId());
    }

    @Override
    public void onBookingDetails(Booking booking) {
        startActivity(BookingDetailsActivity
                .createIntent(getBaseActivity(), booking.getId(), false));
    }

}
