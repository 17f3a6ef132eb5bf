/*
 * Drives Home's bottom navigation from the app's start against a server that is restarted before
 * each test. Bookings are made by posting to the server's create route: pending ones at the spa
 * (account 2), and an auto-confirmed one at account 1 in the actions test. The helpers map a
 * booking type to its tab, find the list fragment by its KEY_BOOKING_TYPE argument, and reach a
 * row's action buttons and content through fixed child indices. Tests then assert on the texts,
 * visibility and started intents of those rows.
 */
package com.evrivo.glamera.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivity;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancelBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.rate_booking.RateBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import booking.BookingFragment;
import booking.list.BookingListAdapter;
import booking.list.BookingListFragment;

/**
 * Home's bottom navigation from the app's start: the bookings tab with its upcoming, pending and
 * history lists of what the server holds for the user, the profile tab, re-tapping a tab, and
 * Back.
 */
public class HomeTabsTest extends HomeTestBase {

    /** Each test starts from the seed, as one test's bookings would change another's lists. */
    @Before
    public void freshServer() throws Exception {
        // Stopping first drops the bookings that earlier tests made, so every test sees only the
        // seed.
        stopServer();
        startServer();
    }

    /** Books the seed spa (which confirms by hand, so the booking stays pending) next Monday. */
    private static int pendingBooking(String time) {
        return pendingBooking(DayOfWeek.MONDAY, time);
    }

    private static int pendingBooking(DayOfWeek day, String time) {
        // TemporalAdjusters.next is strictly after today, so on a Monday the booking lands 7 days
        // out, never today. Here route returns parsed JSON, and the new id is read at Result.Id.
        return route("v2/Booking/GlameraCreateWithPayment", "{\"AccountSetupId\":2,\"ClientId\":1,\"EmployeeId\":21,\"Date\":\""
                + LocalDate.now().with(TemporalAdjusters.next(day)) + "\",\"Time\":\"" + time
                + "\",\"BookingServices\":[{\"ServiceId\":201}],\"TransactionsPayments\":[{\"Amount\":0,\"PaymentMethod\":1}]}").getAsJsonObject("Result").get("Id").getAsInt();
    }

    private static HomeActivity bookingsTab() {
        HomeActivity home = startApp();
        home.findViewById(R.id.nav_booking).performClick();
        // idle() lets the bookings fragment and its tabs attach after the click.
        idle();
        return home;
    }

    /** The booking list of this type (1 upcoming, 0 pending, 21 history), its tab selected. */
    private static BookingListFragment bookings(HomeActivity home, int type) {
        BookingFragment tabs = fragment(home, BookingFragment.class);
        ((TabLayout) tabs.requireView().findViewById(R.id.tab_layout)).getTabAt(Arrays.asList(1, 0, 21).indexOf(type)).select();
        idle();
        // The tab pager can hold several list fragments at once, so the list is picked by its type
        // argument, not by position.
        for (Fragment f : tabs.getChildFragmentManager().getFragments())
            if (f.requireArguments().getInt("KEY_BOOKING_TYPE") == type) return (BookingListFragment) f;
        throw new AssertionError("no list of type " + type);
    }

    private static RecyclerView rows(HomeActivity home, int type) {
        return list(bookings(home, type).requireView(), BookingListAdapter.class);
    }

    /** A row's swipe actions: 0 cancel, 1 report, 2 rate. */
    private static View action(View row, int index) {
        // Child 0 of a row holds its three action buttons, and child 1 holds the content that
        // details() returns.
        return ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(index);
    }

    /** Which of a row's swipe actions (cancel, report, rate) are visible. */
    private static List<Boolean> actionsShown(View row) {
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) shown.add(action(row, i).getVisibility() == View.VISIBLE);
        return shown;
    }

    private static View details(View row) {
        return ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0);
    }

    @Test
    public void bookingsTabListsEachTypeFromTheServerAndReTappingReloads() {
        signIn();
        // Booked before the tab opens, so that the first load already includes it.
        pendingBooking("12:00:00");
        HomeActivity home = bookingsTab();
        TabLayout tabs = fragment(home, BookingFragment.class).requireView().findViewById(R.id.tab_layout);
        assertEquals("Upcoming", tabs.getTabAt(0).getText().toString());
        // The spa booking is still pending, so Upcoming shows its empty-state text.
        waitUntil(() -> texts(bookings(home, 1).requireView()).contains(home.getString(R.string.have_no_upcoming_appointment)));
        RecyclerView pending = rows(home, 0);
        // The count is taken before the second booking, so that the reload can be checked as
        // exactly one more.
        int shown = pending.getAdapter().getItemCount();
        assertTrue(texts(row(pending, 0)).contains("Nile Spa & Wellness"));
        // The seed booking's day has passed: the server counts it done.
        assertTrue(texts(row(rows(home, 21), 0)).contains("Lotus Beauty Lounge"));

        pendingBooking("15:00:00");
        // Re-tapping the already selected bookings item reloads its lists from the server.
        home.findViewById(R.id.nav_booking).performClick();
        waitUntil(() -> rows(home, 0).getAdapter().getItemCount() == shown + 1);
    }

    @Test
    public void scrollingToTheEndOfAListBringsItsNextPage() {
        signIn();
        // Ten Wednesday bookings and one on Thursday make 11 pending bookings, one more than the
        // first page of 10 holds.
        for (int hour = 11; hour <= 20; hour++) pendingBooking(DayOfWeek.WEDNESDAY, hour + ":00:00");
        pendingBooking(DayOfWeek.THURSDAY, "11:00:00");
        RecyclerView pending = rows(bookingsTab(), 0);
        assertEquals(10, pending.getAdapter().getItemCount());
        // A scroll well past the end triggers the load of the next page.
        pending.scrollBy(0, 10_000);
        waitUntil(() -> pending.getAdapter().getItemCount() > 10);
    }

    @Test
    public void bookingRowsOpenDetailsCancelRateAndReport() {
        signIn();
        pendingBooking("17:00:00");
        HomeActivity home = bookingsTab();
        // Row 0 of history is the seed's past booking, whose id is 1. The three checks below
        // expect each of details, rate and report to carry that id.
        View done = row(rows(home, 21), 0);
        assertEquals(1, click(home, details(done), BookingDetailsActivity.class).getIntExtra(AppConstants.bookingIdKey, 0));
        assertEquals(1, click(home, action(done, 2), RateBookingActivity.class).getIntExtra(AppConstants.KEY_BOOKING_ID, 0));
        assertEquals(1, click(home, action(done, 1), ReportBookingActivity.class).getIntExtra(AppConstants.KEY_BOOKING_ID, 0));

        action(row(rows(home, 0), 0), 0).performClick();
        idle();
        // The cancel confirmation is owned by the list fragment's child manager, not by the
        // activity.
        Dialog confirm = ((DialogFragment) bookings(home, 0).getChildFragmentManager().findFragmentByTag("cancelBookingPopUp")).getDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Nile Spa & Wellness"));
        // The new booking's id is above 1, since 1 is the seed's booking.
        assertTrue(click(home, confirm.findViewById(R.id.btn_cancel_order), CancelBookingActivity.class)
                .getIntExtra(AppConstants.bookingIdKey, 0) > 1);
    }

    /**
     * Android re-creates Home on a rotation: the pop-ups that were open come back without what
     * their openers handed them, and close instead of crashing the app.
     */
    @Test
    public void popUpsOpenWhenHomeIsRecreatedClose() {
        signIn();
        pendingBooking("17:00:00");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // For a signed-in user, Home opens both the ads and the rate-provider pop-ups on its own.
        // The test waits for both before going on.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("adsPopUp") != null
                && home.getSupportFragmentManager().findFragmentByTag("rateProviderPopUp") != null);
        home.findViewById(R.id.nav_booking).performClick();
        idle();
        action(row(rows(home, 0), 0), 0).performClick();
        idle();
        assertNotNull(bookings(home, 0).getChildFragmentManager().findFragmentByTag("cancelBookingPopUp"));

        controller.recreate();
        idle();
        // After recreation, the cancel pop-up has closed itself, since it no longer has its
        // booking.
        assertNull(bookings(controller.get(), 0).getChildFragmentManager().findFragmentByTag("cancelBookingPopUp"));
    }

    @Test
    public void rowsOfferOnlyTheActionsTheirTabAndStatusAllow() {
        signIn();
        // This booking at account 1 is expected to appear under Upcoming.
        route("v2/Booking/GlameraCreateWithPayment", "{\"AccountSetupId\":1,\"ClientId\":1,\"EmployeeId\":11,\"Date\":\""
                + LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SUNDAY)) + "\",\"Time\":\"14:00:00\","
                + "\"BookingServices\":[{\"ServiceId\":101}],\"TransactionsPayments\":[{\"Amount\":0,\"PaymentMethod\":1}]}");
        // A status of -1 with a cancellation reason moves the spa booking into history as
        // cancelled.
        route("Booking/UpdateBookingStatus", "{\"Id\":" + pendingBooking("12:00:00") + ",\"BookingStatus\":-1,\"CancellationReasonId\":1}");
        HomeActivity home = bookingsTab();
        // An upcoming row offers cancel only.
        assertEquals(Arrays.asList(true, false, false), actionsShown(row(rows(home, 1), 0)));
        RecyclerView history = rows(home, 21);
        // The order of the seed booking and the cancelled one in history is not fixed, so the row
        // is chosen by its text.
        View cancelled = row(history, texts(row(history, 0)).contains("Nile Spa & Wellness") ? 0 : 1);
        assertTrue(texts(cancelled).contains("Nile Spa & Wellness"));
        // A cancelled row offers report only.
        assertEquals(Arrays.asList(false, true, false), actionsShown(cancelled));
    }

    @Test
    public void profileTabShowsTheUsersProfileFromTheServer() {
        signIn();
        HomeActivity home = startApp();
        home.findViewById(R.id.nav_profile).performClick();
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("Laila Hassan"));
    }

    @Test
    public void guestSeesTheFeedWithoutTheRatingPromptAndSignInOnTheBookingsTab() {
        asGuest();
        HomeActivity home = startApp();
        // The home feed's top-rated list is looked up as the sign that the feed appeared.
        list(home.getWindow().getDecorView(), app.home.TopRatedServiceAdapter.class);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("adsPopUp") != null);
        // Guests get the ads pop-up but not the rating prompt.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("rateProviderPopUp"));
        home.findViewById(R.id.nav_booking).performClick();
        idle();
        View upcoming = bookings(home, 1).requireView();
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.login_container).getVisibility());
        // Child 1 of the list page, apart from the login container, stays hidden for guests.
        assertEquals(View.GONE, ((ViewGroup) upcoming).getChildAt(1).getVisibility());
    }

    @Test
    public void reTappingHomeReloadsTheFeedAndASecondBackExits() {
        signIn();
        HomeActivity home = startApp();
        RecyclerView services = list(home.getWindow().getDecorView(), app.home.TopRatedServiceAdapter.class);
        // The favourite is added on the server behind the app's back, so only a reload can show
        // it.
        route("Service/AddToFavorite", "{\"ServiceId\":103,\"ClientId\":1}");
        home.findViewById(R.id.nav_main).performClick();
        waitUntil(() -> heartFilled(services, 0));

        home.onBackPressed();
        assertEquals(home.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        // The first Back only warns the user with a toast. The second one moves the task to the
        // back.
        assertFalse(shadowOf(home).isTaskMovedToBack());
        home.onBackPressed();
        assertTrue(shadowOf(home).isTaskMovedToBack());
        // The close of the session reaches the server's user-flow socket.
        waitUntil(() -> server.socketFrames().stream().anyMatch(f -> f.contains("\"ActionType\":2")));
    }
}
