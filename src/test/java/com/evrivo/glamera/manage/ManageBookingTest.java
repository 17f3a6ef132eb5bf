/*
 * Drives the booking-management screens as the signed-in seed client. The results are checked by
 * reading bookings back through the app's own Retrofit service interfaces pointed at the test
 * server, and through raw JSON posts. The helpers at the end select Home's booking tabs and lay
 * out RecyclerViews so that their rows exist. They also turn a click into the Intent it started
 * and assert that Intent's target class before the next activity is launched from it. Bookings are
 * created per test, except the seed's past booking 1, which rating and reporting both use.
 */
package com.evrivo.glamera.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.data.model.other.CreateBooking;
import com.evrivo.glamera.data.remote.BookingDetailsServices;
import com.evrivo.glamera.data.remote.CreateBookingServices;
import com.evrivo.glamera.data.remote.request.BookingDetailsRequest;
import com.evrivo.glamera.data.remote.request.CreateBookingRequest;
import com.evrivo.glamera.data.remote.request.InvoicesRequest;
import com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivity;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancelBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.rate_booking.RateBookingActivity;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.profile.invoices.InvoicesActivity;
import com.evrivo.glamera.ui.profile.invoices.detail.InvoicesDetailActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingStepOneActivity;
import com.evrivo.glamera.ui.shared.html_viewer.HTMLViewerActivity;
import com.evrivo.glamera.ui.shared.show_success_message.ShowSuccessMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Managing a booking as the signed-in seed client reaches it: its details from the booking list,
 * removing a service or package, the edit, time, terms and map actions, cancel, rate and report
 * with the success message, and the invoices.
 */
public class ManageBookingTest extends AppTestBase {

    /** The seed client's past, unrated booking. */
    private static final int PAST_BOOKING = 1;

    @Before
    public void signedIn() {
        signIn();
    }

    @Test
    public void bookingListOpensDetailsWhereRemovingAServiceOrPackageReprices() {
        // Besides the two services, this booking holds package 501.
        int id = upcomingBooking("10:00:00", 501);
        BookingDetailsActivity details = openFromBookingList(launch(HomeActivity.class), 0, id);
        // The view bound as phoneView shows the provider's name.
        assertEquals("Lotus Beauty Lounge", details.getBinding().phoneView.getText().toString());
        // An upcoming booking shows noteLayout, which opens cancelling, and hides phoneLayout,
        // which opens rating for past bookings.
        assertEquals(View.VISIBLE, details.getBinding().noteLayout.getVisibility());
        assertEquals(View.GONE, details.getBinding().phoneLayout.getVisibility());
        // productsList holds the booking's services and servicesList holds its packages.
        RecyclerView services = details.getBinding().productsList, packages = details.getBinding().servicesList;
        assertEquals(2, services.getAdapter().getItemCount());
        assertEquals(1, packages.getAdapter().getItemCount());
        double total = onServer(id).getTotalNetPrice();
        // The total is formatted as the double plus " SAR", so a total of 590.0 would read "590.0
        // SAR".
        assertNotNull(withText(details, total + " SAR"));

        remove(details, services, 1);
        // The removal is checked on the server first, and only then is the screen expected to show
        // the new price.
        waitUntil(() -> onServer(id).getServices().size() == 1);
        double afterService = onServer(id).getTotalNetPrice();
        assertTrue(afterService < total);
        waitUntil(() -> withText(details, afterService + " SAR") != null);
        assertEquals(1, services.getAdapter().getItemCount());

        remove(details, packages, 0);
        waitUntil(() -> onServer(id).getPackages().isEmpty() && packages.getAdapter().getItemCount() == 0);
        assertEquals(1, onServer(id).getServices().size());
        assertTrue(onServer(id).getTotalNetPrice() < afterService);

        remove(details, services, 0);
        // The last service cannot be removed. The server's message comes back as a toast and the
        // booking keeps its one service.
        waitUntil(() -> "A booking needs at least one service".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, onServer(id).getServices().size());
    }

    @Test
    public void detailsActionsOpenEditTimeTermsAndMap() {
        int id = upcomingBooking("13:00:00");
        BookingDetailsActivity details = openFromBookingList(launch(HomeActivity.class), 0, id);
        // Each view starts step one with a different edit type in the parcelled booking: the date
        // gives 3, the title 2, and the time and price give 1.
        assertEquals(3, editType(click(details, details.getBinding().dateLayout), BookingStepOneActivity.class));
        assertEquals(2, editType(click(details, details.getBinding().titleView), BookingStepOneActivity.class));
        assertEquals(1, editType(click(details, details.getBinding().timeLayout), BookingStepOneActivity.class));
        assertEquals(1, editType(click(details, details.getBinding().priceLayout), BookingStepOneActivity.class));
        Intent terms = click(details, details.getBinding().noteView);
        assertEquals(HTMLViewerActivity.class.getName(), terms.getComponent().getClassName());
        // The terms screen receives the booking's privacy text as the server holds it.
        assertEquals(onServer(id).getPrivacyAndPolicy(), terms.getStringExtra("content"));
        assertEquals("geo:24.6911,46.6853?q=24.6911,46.6853", click(details, details.getBinding().addressLayout).getDataString());
    }

    @Test
    public void cancellingWithAReasonCancelsOnTheServerAndInTheList() {
        int id = upcomingBooking("16:00:00");
        HomeActivity home = launch(HomeActivity.class);
        BookingDetailsActivity details = openFromBookingList(home, 0, id);
        RecyclerView list = bookingList(home, 0);
        // Tapping the bookings tab again reloads it: the count is read once the rows are back.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        int before = list.getAdapter().getItemCount();
        // noteLayout opens the cancel confirmation on this screen.
        details.getBinding().noteLayout.performClick();
        idle();
        DialogFragment popUp = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("cancelBookingPopUp");
        popUp.getDialog().findViewById(R.id.btn_cancel_order).performClick();
        idle();
        // Confirming finishes the details screen as it starts the cancel screen.
        assertTrue(details.isFinishing());
        CancelBookingActivity cancel = launch(CancelBookingActivity.class, started(details, CancelBookingActivity.class));
        RecyclerView reasons = cancel.getBinding().recyclerView;
        // The four cancellation reasons load asynchronously.
        waitUntil(() -> reasons.getAdapter().getItemCount() == 4);

        first(cancel.getWindow().getDecorView(), Button.class).performClick();
        idle();
        // Submitting without a reason only shows a toast and keeps the screen open.
        assertEquals(cancel.getString(R.string.empty_cancellation_reason), ShadowToast.getTextOfLatestToast());
        row(reasons, 1).performClick();
        first(cancel.getWindow().getDecorView(), Button.class).performClick();
        waitUntil(() -> cancel.isFinishing());
        // The cancelled booking's status on the server is -1.
        assertEquals(-1, onServer(id).getBookingStatus());

        ShowSuccessMessageActivity success = launch(ShowSuccessMessageActivity.class, started(cancel, ShowSuccessMessageActivity.class));
        assertEquals(success.getString(R.string.booking_cancelled_successfully), success.getBinding().successHint.getText().toString());
        // The list that was opened earlier reloads and loses the cancelled row.
        waitUntil(() -> list.getAdapter().getItemCount() == before - 1);
        // The success screen closes itself after a delay. Advancing the main looper by two seconds
        // runs it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(success.isFinishing());
    }

    @Test
    public void ratingAPastBookingStoresStarsAndComment() {
        // Tab 2 is history, where the seed's past booking is the last row.
        BookingDetailsActivity details = openFromBookingList(launch(HomeActivity.class), 2, PAST_BOOKING);
        assertEquals(View.VISIBLE, details.getBinding().phoneLayout.getVisibility());
        // For a past booking phoneLayout is shown and opens rating.
        RateBookingActivity rate = launch(RateBookingActivity.class, started(click(details, details.getBinding().phoneLayout), RateBookingActivity.class));
        assertEquals("Lotus Beauty Lounge", rate.getBinding().explainText.getText().toString());

        Button submit = first(rate.getWindow().getDecorView(), Button.class);
        submit.performClick();
        idle();
        // Submitting with no stars only shows a toast.
        assertEquals(rate.getString(R.string.empty_rate), ShadowToast.getTextOfLatestToast());
        rate.getBinding().ratingBar.setRating(4);
        rate.getBinding().commentField.setText("Lovely blow-dry");
        submit.performClick();
        waitUntil(() -> rate.isFinishing());
        assertEquals(2, started(rate, ShowSuccessMessageActivity.class).getIntExtra("KEY_SUCCESS_MESSAGE_TAG", 0));
        Booking rated = onServer(PAST_BOOKING);
        // isRatedByClient reports the rating as an int, 1 once rated.
        assertEquals(1, rated.isRatedByClient());
        assertEquals(4.0, rated.getRankScore(), 0);
        // The comment reaches the provider's rank details on the server.
        assertTrue(route("v2/Ranks/GetAccountRankDetail", "{\"AccountSetupId\":1}").contains("Lovely blow-dry"));
    }

    @Test
    public void reportingABookingStoresTheReason() {
        BookingDetailsActivity details = openFromBookingList(launch(HomeActivity.class), 2, PAST_BOOKING);
        // emailLayout opens the report screen.
        ReportBookingActivity report = launch(ReportBookingActivity.class, started(click(details, details.getBinding().emailLayout), ReportBookingActivity.class));
        RecyclerView reasons = report.getBinding().recyclerView;
        waitUntil(() -> reasons.getAdapter().getItemCount() == 4);

        Button submit = first(report.getWindow().getDecorView(), Button.class);
        submit.performClick();
        idle();
        assertEquals(report.getString(R.string.empty_reports_reason), ShadowToast.getTextOfLatestToast());
        // The third reason, at index 2, is expected to be stored as ReportProblemId 3.
        row(reasons, 2).performClick();
        report.getBinding().comment.setText("Charged twice");
        submit.performClick();
        waitUntil(() -> report.isFinishing());
        ShowSuccessMessageActivity success = launch(ShowSuccessMessageActivity.class, started(report, ShowSuccessMessageActivity.class));
        assertEquals(success.getString(R.string.booking_report_successfully), success.getBinding().successHint.getText().toString());
        String stored = route("v2/Booking/GlameraBookingDetail", "{\"Id\":1}");
        assertTrue(stored.contains("\"ReportProblemId\":3") && stored.contains("Charged twice"));
    }

    @Test
    public void invoicesLeadToTheServersInvoiceWhichCanBeShared() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        home.findViewById(R.id.nav_profile).performClick();
        idle();
        // The invoices row is found by its content description, limited to shown views.
        View row = withDescription(home.getWindow().getDecorView(), home.getString(R.string.invoces));
        InvoicesActivity invoices = launch(InvoicesActivity.class, started(click(home, row), InvoicesActivity.class));
        RecyclerView list = invoices.getBinding().content.recyclerView;
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        Intent open = click(invoices, row(list, 0));
        InvoicesDetailActivity detail = launch(InvoicesDetailActivity.class, started(open, InvoicesDetailActivity.class));
        InvoicesRequest request = new InvoicesRequest();
        request.setId(open.getIntExtra("idKey", 0));
        // The same invoice is fetched straight from the server, using the id the list passed, to
        // give the expected values.
        InvoiceOneResponse.Result invoice = api(BookingDetailsServices.class).getInvoicesByOne(request).blockingGet().getResult();
        waitUntil(() -> detail.getBinding().providerNameText.length() > 0);
        assertEquals(invoice.getProviderName(), detail.getBinding().providerNameText.getText().toString());
        assertEquals(invoice.getTotalPrice() + " SAR", detail.getBinding().totalText.getText().toString());
        assertTrue(withText(detail, detail.getString(R.string.label_total)).isShown());

        // Sharing writes a file to external storage, so the permission, a mounted state and the
        // Pictures folder are set up first.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // As on a device, the shared Pictures folder lies inside external storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        // The share may start right away or only after the image is written. The one-slot array
        // lets the lambda store the Intent once nextStarted finds it.
        Intent[] share = {click(detail, detail.getBinding().toolbar.actionButton)};
        waitUntil(() -> share[0] != null || (share[0] = nextStarted(detail)) != null);
        assertEquals(Intent.ACTION_CHOOSER, share[0].getAction());
        Intent sent = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        android.net.Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The receiving app can read the content URI only through the read-grant flag.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The manifest's provider, as the receiving app's reads reach it.
        org.robolectric.Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(app().getPackageManager()
                .resolveContentProvider(stream.getAuthority(), android.content.pm.PackageManager.GET_META_DATA));
        try (java.io.InputStream in = app().getContentResolver().openInputStream(stream)) {
            // One readable byte shows that the shared file exists and is not empty.
            assertTrue(in.read() >= 0);
        }
    }

    // The way there and back.

    /**
     * Home's booking page, the given tab (0 upcoming, 2 history), then the booking's row: the
     * newest (first) row in upcoming, the seed's past booking (last row) in history.
     */
    private static BookingDetailsActivity openFromBookingList(HomeActivity home, int tab, int bookingId) {
        RecyclerView list = bookingList(home, tab);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // In upcoming the newest booking is row 0, and in history the past booking is the last
        // row.
        View row = row(list, tab == 0 ? 0 : list.getAdapter().getItemCount() - 1);
        // The row's first ConstraintLayout is the part that opens details.
        Intent intent = click(home, first(row, androidx.constraintlayout.widget.ConstraintLayout.class));
        // The booking id is checked on the Intent before the details screen is launched from it.
        assertEquals(bookingId, started(intent, BookingDetailsActivity.class).getIntExtra("bookingIdKey", 0));
        BookingDetailsActivity details = launch(BookingDetailsActivity.class, intent);
        // The screen is ready only once the booking is bound and its services list has filled.
        waitUntil(() -> details.getBinding().getBooking() != null && details.getBinding().productsList.getAdapter().getItemCount() > 0);
        return details;
    }

    private static RecyclerView bookingList(HomeActivity home, int tab) {
        home.findViewById(R.id.nav_booking).performClick();
        idle();
        for (Fragment page : home.getSupportFragmentManager().getFragments())
            if (page instanceof booking.BookingFragment) {
                // The tab is selected before the fragments are searched, so that the wanted list
                // fragment exists.
                first(page.getView(), com.google.android.material.tabs.TabLayout.class).getTabAt(tab).select();
                idle();
                for (Fragment list : page.getChildFragmentManager().getFragments())
                    if (list.getArguments().getInt("KEY_BOOKING_TYPE") == new int[]{1, 0, 21}[tab])
                        return first(list.getView(), RecyclerView.class);
            }
        throw new AssertionError("no booking list");
    }

    /** Swipe-row remove button, then the dialog's confirm button. */
    private static void remove(Activity activity, RecyclerView list, int position) {
        View row = row(list, position);
        // The row's clickable ImageView is its remove button.
        View button = find(row, android.widget.ImageView.class, v -> v.hasOnClickListeners());
        button.performClick();
        idle();
        // The confirmation is found as any DialogFragment backed by an AlertDialog, and its
        // positive button is pressed.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() instanceof AlertDialog)
                ((AlertDialog) ((DialogFragment) f).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric leaves a RecyclerView unlaid until it is measured. A 1080-pixel width and up
        // to 4000 pixels of height bind the rows, and a position that is not laid out has no
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent click(Activity from, View view) {
        view.performClick();
        idle();
        // Returns the Intent that the click started, or null when it started nothing.
        return nextStarted(from);
    }

    private static Intent started(Activity from, Class<?> next) {
        return started(nextStarted(from), next);
    }

    private static Intent started(Intent intent, Class<?> next) {
        assertNotNull("nothing started", intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int editType(Intent intent, Class<?> next) {
        // The edit booking is parcelled inside a bundle extra, both named createBooking, and is
        // unwrapped with Parceler.
        CreateBooking booking = Parcels.unwrap(started(intent, next).getBundleExtra("createBooking").getParcelable("createBooking"));
        return booking.getEditBookingType();
    }

    private static TextView withText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), TextView.class, v -> v.getText().toString().equals(text));
    }

    private static View withDescription(View root, String description) {
        // String.valueOf turns a missing description into "null", so contentEquals is never handed
        // null.
        return find(root, View.class, v -> description.contentEquals(String.valueOf(v.getContentDescription())) && v.isShown());
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // Returns the first view of the type in find's search order.
        return find(root, type, v -> true);
    }

    // The server, through its routes.

    private static <T> T api(Class<T> type) {
        // Builds a fresh client per call with Gson and RxJava2, so that service calls return
        // Singles that the tests block on.
        return new Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(type);
    }

    /**
     * Books two services (and the packages) at the seed salon next Monday, as CreateBookingServices
     * would. The app names a booked package by its package ID alone, so one open booking holds it.
     */
    private static int upcomingBooking(String time, Integer... packageIds) {
        CreateBookingRequest request = new CreateBookingRequest();
        request.setAccountSetupId(1);
        request.setClientId(1);
        request.setEmployeeId(11);
        // The date is strictly after today, which gives a full Monday even when the test runs on a
        // Monday.
        request.setDate(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).toString());
        request.setTime(time);
        request.setBookingServices(Arrays.asList(new CreateBookingRequest.BookingService(101, 0),
                new CreateBookingRequest.BookingService(103, 0)));
        // With no package ids, the request carries an empty list.
        request.setPackageIds(Arrays.asList(packageIds));
        request.setTransactionsPayments(Arrays.asList(new CreateBookingRequest.TransactionPayment(0, 1)));
        return api(CreateBookingServices.class).createBooking(request).blockingGet().getResult().getId();
    }

    private static Booking onServer(int id) {
        // The booking as the server stores it, read with the app's own details request.
        return api(BookingDetailsServices.class).getBookingDetails(new BookingDetailsRequest(id)).blockingGet().getBookingDetails();
    }

    private static String route(String path, String json) {
        try {
            // A blocking JSON POST whose reply body comes back as text.
            return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError, so the test fails and keeps the cause.
            throw new AssertionError(e);
        }
    }
}
