/*
 * These tests walk the booking screens by launching each activity from the Intent a tap produced,
 * using helpers from ProviderTestBase such as tap, launch, row, withText, find, route and
 * onServer. They then check what the server stored, not only what the screens show. Activity
 * results are passed between screens by hand with receiveResult. An employee at list position n is
 * requested as EmployeeId 11 + n. DAY is computed once when the class loads. The address test
 * restarts the server at its end so the other tests find the seed data.
 */
package com.evrivo.glamera.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.data.model.api.UserAddress;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingDayAdapter;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingStepOneActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoActivity;
import com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsActivity;
import com.evrivo.glamera.ui.provider_details.success_booking.SuccessBookingActivity;
import com.evrivo.glamera.ui.shared.user_addresses.UserAddressesActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import provider.subtags.ProviderSubTagAdapter;

/**
 * Booking an appointment as a signed-in user: Home, the provider, a service, step one (day,
 * employee, time), step two, confirmation, success, Home and the booking's details; and the
 * rules step one and two rest on.
 */
public class BookingFlowTest extends ProviderTestBase {

    /** A day from tomorrow on when both of the provider's employees work (not Friday or Monday). */
    private static final LocalDate DAY = firstWorkingDay();

    @Test
    public void cashBookingIsStoredOnTheServerAndShownInItsDetails() {
        BookingStepOneActivity stepOne = launch(BookingStepOneActivity.class, stepOneWithHaircut());
        String time = pickDayEmployeeAndFirstSlot(stepOne, 1).get("Time").getAsString();
        BookingStepTwoActivity stepTwo = stepTwo(stepOne);
        // tap returns the Intent the confirm button started. Its bookingIdKey extra is the id the
        // server gave the new booking, or 0 if it is missing.
        Intent success = tap(stepTwo, stepTwo.getBinding().confirmButton, SuccessBookingActivity.class);
        int id = success.getIntExtra("bookingIdKey", 0);
        Booking stored = onServer(id);
        // Employee position 1 was picked, and firstSlot requests that position as EmployeeId 11 +
        // 1 = 12.
        assertEquals(12, stored.getEmployeeId());
        // The server stores the day as DAY followed by T00:00:00.
        assertEquals(DAY + "T00:00:00", stored.getDate());
        assertEquals(time, stored.getTime());
        assertEquals(101, stored.getServices().get(0).getId());
        assertEquals(1, stored.getBookingStatus());

        SuccessBookingActivity done = launch(SuccessBookingActivity.class, success);
        assertTrue(done.getBinding().tvProviderName.getText().toString().endsWith("Lotus Beauty Lounge"));
        // 200 ms of virtual time lets the success screen move on to Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        HomeActivity home = launch(HomeActivity.class, nextStarted(done));
        // Home, when started this way, opens the new booking's details itself.
        Intent details = nextStarted(home);
        assertEquals(BookingDetailsActivity.class.getName(), details.getComponent().getClassName());
        BookingDetailsActivity shown = launch(BookingDetailsActivity.class, details);
        // The booking reaches the binding asynchronously.
        waitUntil(() -> shown.getBinding().getBooking() != null);
        assertEquals(id, shown.getBinding().getBooking().getId());
        assertNotNull(withText(shown, "Sara Hany"));
    }

    @Test
    public void aBookedSlotIsNotOfferedAgainAndAnOffDayOffersNone() {
        // The same Intent opens step one twice, so both visits use the same provider, service and
        // total.
        Intent toStepOne = stepOneWithHaircut();
        BookingStepOneActivity first = launch(BookingStepOneActivity.class, toStepOne);
        JsonObject booked = pickDayEmployeeAndFirstSlot(first, 0);
        BookingStepTwoActivity stepTwo = stepTwo(first);
        tap(stepTwo, stepTwo.getBinding().confirmButton, SuccessBookingActivity.class);

        BookingStepOneActivity again = launch(BookingStepOneActivity.class, toStepOne);
        JsonObject next = pickDayEmployeeAndFirstSlot(again, 0);
        // The booked hour is no longer offered to that employee. Times such as "19:00:00" are
        // zero-padded, so string order is time order.
        assertNull(withText(again.getBinding().packagesList, booked.get("Hour").getAsString()));
        assertTrue(next.get("Time").getAsString().compareTo(booked.get("Time").getAsString()) > 0);

        // A time picked for one employee is dropped when another is chosen.
        tap(row(again.getBinding().servicesRecycler, 1));
        tap(withText(again, "Continue"));
        // nextStarted returns null because no screen was started.
        assertNull(nextStarted(again));
        // Waits for employee 1's times to finish loading so they cannot land during the day tap
        // below.
        waitUntil(() -> !Boolean.TRUE.equals(again.createViewModel().getLoadingEvent().getValue()));

        LocalDate friday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.FRIDAY));
        // Day rows start at today, so the row index is the number of days until the next Friday;
        // if today is Wednesday, that is row 2. Friday is an off day, so employees show but no
        // time list does.
        tap(row(again.getBinding().packagesRecycler, (int) ChronoUnit.DAYS.between(LocalDate.now(), friday)));
        assertEquals(View.VISIBLE, again.getBinding().servicesContainer.getVisibility());
        assertEquals(View.GONE, again.getBinding().packagesList.getVisibility());
    }

    @Test
    public void aBadPromoCodeShowsTheServersMessageAndAnUnpaidCardCreatesNoBooking() {
        BookingStepOneActivity stepOne = launch(BookingStepOneActivity.class, stepOneWithHaircut());
        pickDayEmployeeAndFirstSlot(stepOne, 1);
        BookingStepTwoActivity stepTwo = stepTwo(stepOne);
        // Asks the server directly for the reply the app will get for this code. Amount 250 is the
        // haircut's price, and "State":102 marks a refused code.
        String answer = route("v2/OffersSetting/CheckPromocodeValidation",
                "{\"ClientId\":1,\"AccountsetupId\":1,\"Promocode\":\"OLD2020\",\"Amount\":250}");
        assertTrue(answer.contains("\"State\":102"));
        String total = stepTwo.getBinding().totalText.getText().toString();
        stepTwo.getBinding().promoCodeInput.setText("OLD2020");
        tap(withText(stepTwo, "Apply"));
        // Builds "Message":"<toast>", so the wait ends only when the toast is exactly the server's
        // message.
        waitUntil(() -> answer.contains("\"Message\":\"" + ShadowToast.getTextOfLatestToast() + "\""));
        assertEquals(total, stepTwo.getBinding().totalText.getText().toString());

        // Snapshot of the booking list, used below to show that the card attempt added nothing.
        String before = route("v2/Booking/GetBookingList", "{\"ClientId\":1}");
        tap(row(stepTwo.getBinding().paymentMethodsRecycler, 1));
        // Choosing payment row 1 turns the confirm label into the pay text.
        assertTrue(stepTwo.getBinding().confirmButton.getText().toString().startsWith(stepTwo.getString(R.string.pay)));
        tap(stepTwo.getBinding().confirmButton);
        waitUntil(() -> stepTwo.getString(R.string.cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(stepTwo));
        assertEquals(before, route("v2/Booking/GetBookingList", "{\"ClientId\":1}"));
    }

    @Test
    public void aHomeBookingKeepsTheChosenAddressAndNoteAndCarriesTheDeliveryFee() {
        ProviderDetailsActivity provider = openProviderFromHome();
        tap(provider.getBinding().tabHome);
        // Waits for 480.0 SAR to show in the home-service list, which proves the home tab's data
        // has arrived.
        waitUntil(() -> withText(list(provider.getWindow().getDecorView(), ProviderSubTagAdapter.class), "480.0 SAR") != null);
        tap(row(selectTag(provider, "Hair", "350.0 SAR"), 0));
        assertEquals("350.0 SAR", provider.getBinding().tvTotalPrice.getText().toString());
        BookingStepOneActivity stepOne = launch(BookingStepOneActivity.class, tap(provider, provider.getBinding().btnBook, BookingStepOneActivity.class));
        pickDayEmployeeAndFirstSlot(stepOne, 0);
        BookingStepTwoActivity stepTwo = stepTwo(stepOne);
        // 400 = 350 for the service plus 50 added on step two for a home booking; the server
        // stores the same 400 below.
        assertEquals("400.0 SAR", stepTwo.getBinding().totalText.getText().toString());
        tap(stepTwo.getBinding().confirmButton);
        // Confirming without a payment method shows a toast; with a method but no address, a
        // second toast follows.
        assertEquals(stepTwo.getString(R.string.empty_payment_method), ShadowToast.getTextOfLatestToast());
        tap(row(stepTwo.getBinding().paymentMethodsRecycler, 0));
        tap(stepTwo.getBinding().confirmButton);
        assertEquals(stepTwo.getString(R.string.empty_address), ShadowToast.getTextOfLatestToast());

        Intent pick = tap(stepTwo, withText(stepTwo, stepTwo.getString(R.string.addresses)), UserAddressesActivity.class);
        UserAddressesActivity addresses = launch(UserAddressesActivity.class, pick);
        RecyclerView mine = addresses.getBinding().addressesList.recyclerView;
        // The seed has exactly one address for this client.
        waitUntil(() -> mine.getAdapter().getItemCount() == 1);
        // Selecting an address is done through the row's clickable LinearLayout.
        tap(find(row(mine, 0), LinearLayout.class, View::hasOnClickListeners));
        tap(addresses.getBinding().confirmButton);
        // The picker's result is fed back to step two by hand, with the request Intent it was
        // started with.
        shadowOf(stepTwo).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitUntil(() -> find(stepTwo.getWindow().getDecorView(), TextView.class, v -> v.isShown() && "12 Tahlia St, Olaya, Riyadh".contentEquals(v.getText())) != null);

        tap(withText(stepTwo, stepTwo.getString(R.string.hint_note)));
        // The note dialog is found by the tag step two shows it under.
        DialogFragment note = (DialogFragment) stepTwo.getSupportFragmentManager().findFragmentByTag("addBookingNotePopUp");
        ((EditText) note.getDialog().findViewById(R.id.et_note)).setText("Ring twice");
        note.getDialog().findViewById(R.id.btn_positive).performClick();
        waitUntil(() -> withText(stepTwo, "Ring twice") != null);

        Booking stored = onServer(tap(stepTwo, stepTwo.getBinding().confirmButton, SuccessBookingActivity.class).getIntExtra("bookingIdKey", 0));
        // DoneInHome 2 marks a home booking; address id 1 is the seed's address.
        assertEquals(2, stored.getDoneInHome());
        assertEquals(1, stored.getClientAddressId());
        assertEquals("Ring twice", stored.getComment());
        assertEquals(400.0, stored.getTotalNetPrice(), 0);
    }

    @Test
    public void changingTheTimeReopensStepOneOnTheBookingsDayAndEmployeeAndStoresTheNewSlot() {
        // Creates a booking directly on the server for employee 12 on DAY at 19:00, with payment
        // method 1 and amount 0.
        String created = route("v2/Booking/GlameraCreateWithPayment", "{\"ClientId\":1,\"AccountSetupId\":1,\"EmployeeId\":12,\"Date\":\""
                + DAY + "\",\"Time\":\"19:00:00\",\"BookingServices\":[{\"ServiceId\":101}],"
                + "\"TransactionsPayments\":[{\"Amount\":0,\"PaymentMethod\":1}]}");
        // The new booking's id is read from Result.Id in the reply.
        int id = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("Result").get("Id").getAsInt();
        BookingDetailsActivity details = launch(BookingDetailsActivity.class, BookingDetailsActivity.createIntent(app(), id, false));
        waitUntil(() -> details.getBinding().getBooking() != null);
        BookingStepOneActivity stepOne = launch(BookingStepOneActivity.class, tap(details, details.getBinding().timeLayout, BookingStepOneActivity.class));
        // No day or employee is tapped: step one opens on the booking's day and employee (position
        // 1, EmployeeId 12), as the next check confirms for the day.
        String time = firstSlot(stepOne, 1).get("Time").getAsString();
        assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), DAY), ((BookingDayAdapter) stepOne.getBinding().packagesRecycler.getAdapter()).getSelectedIndex());
        BookingStepTwoActivity stepTwo = stepTwo(stepOne);
        // Step one finishes once step two is started.
        assertTrue(stepOne.isFinishing());
        tap(stepTwo, stepTwo.getBinding().confirmButton, SuccessBookingActivity.class);
        // The same booking id now holds the new slot; no second booking is created.
        assertEquals(time, onServer(id).getTime());

        BookingDetailsActivity after = launch(BookingDetailsActivity.class, BookingDetailsActivity.createIntent(app(), id, false));
        waitUntil(() -> after.getBinding().getBooking() != null);
        // The details screen shows the time in 12-hour form; for example, "19:30:00" becomes
        // "07:30 PM".
        String shown = LocalTime.parse(time).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        assertNotNull(find(after.getWindow().getDecorView(), TextView.class, v -> v.getText().toString().endsWith(shown)));
    }

    // The way there.

    /** Home, the provider, "Haircut & blow-dry" from its details screen, then Book now. */
    @Test
    public void deletingAnAddressAboveTheChosenOneKeepsThatChoice() throws Exception {
        // Adds a second address for client 1, so the list holds the seed's address at row 0 and
        // this one at row 1.
        route("ClientAddress/Create", "{\"ClientId\":1,\"Location\":\"5 Olaya St, Riyadh\",\"Latitude\":24.7,\"Longitude\":46.68}");
        UserAddressesActivity addresses = launch(UserAddressesActivity.class,
                new Intent(app(), UserAddressesActivity.class).putExtra("enableSelection", true));
        RecyclerView mine = addresses.getBinding().addressesList.recyclerView;
        waitUntil(() -> mine.getAdapter().getItemCount() == 2);
        tap(find(row(mine, 1), LinearLayout.class, View::hasOnClickListeners));
        // Row 1 is selected first, then row 0's clickable TextView asks to delete that row.
        tap(find(row(mine, 0), TextView.class, View::hasOnClickListeners));
        // The only fragment is the delete confirmation, so its positive button confirms the
        // deletion.
        DialogFragment delete = (DialogFragment) addresses.getSupportFragmentManager().getFragments().get(0);
        ((AlertDialog) delete.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> mine.getAdapter().getItemCount() == 1);

        tap(addresses.getBinding().confirmButton);
        Bundle chosen = shadowOf(addresses).getResultIntent().getBundleExtra(AppConstants.userAddressKey);
        // The selection stays on "5 Olaya St, Riyadh" even though the row above it was removed.
        assertEquals("5 Olaya St, Riyadh", Parcels.<UserAddress>unwrap(chosen.getParcelable(AppConstants.userAddressKey)).getLocation());
        // The other tests book to the seed's address.
        stopServer();
        // The restarted server starts again from its seed data.
        startServer();
    }

    private static Intent stepOneWithHaircut() {
        // Opens the provider from Home, selects the Hair tag and taps row 0's clickable image to
        // open the service's details.
        ProviderDetailsActivity provider = openProviderFromHome();
        RecyclerView services = selectTag(provider, "Hair", "Haircut & blow-dry");
        Intent open = tap(provider, find(row(services, 0), ImageView.class, View::hasOnClickListeners), ServiceDetailsActivity.class);
        ServiceDetailsActivity details = launch(ServiceDetailsActivity.class, open);
        waitUntil(() -> withText(details, "250.0 SAR") != null);
        tap(details.getBinding().bookButton);
        // Book on the details screen finishes it with a result, which is fed back to the provider
        // screen; the total then shows the service's 250.0 SAR.
        assertTrue(details.isFinishing());
        shadowOf(provider).receiveResult(open, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        idle();
        assertEquals("250.0 SAR", provider.getBinding().tvTotalPrice.getText().toString());
        // Returns the Intent that Book now started, so callers can launch step one from it, more
        // than once if needed.
        return tap(provider, provider.getBinding().btnBook, BookingStepOneActivity.class);
    }

    /** Picks DAY and the employee at this position, waits for the server's free times and picks the first of them. */
    private static JsonObject pickDayEmployeeAndFirstSlot(BookingStepOneActivity stepOne, int employee) {
        RecyclerView days = stepOne.getBinding().packagesRecycler;
        // Each tap waits for the times it asked for, so that an earlier answer cannot land last.
        BooleanSupplier loaded = () -> !Boolean.TRUE.equals(stepOne.createViewModel().getLoadingEvent().getValue());
        // Waits for the day list, exactly two employees and no load in progress before anything is
        // tapped.
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 0
                && stepOne.getBinding().servicesRecycler.getAdapter().getItemCount() == 2 && loaded.getAsBoolean());
        // Row index is the number of days from today to DAY, which is always at least 1.
        tap(row(days, (int) ChronoUnit.DAYS.between(LocalDate.now(), DAY)));
        waitUntil(loaded);
        tap(row(stepOne.getBinding().servicesRecycler, employee));
        return firstSlot(stepOne, employee);
    }

    /** Waits for the server's free times of DAY and the employee at this position to show, and picks the first. */
    private static JsonObject firstSlot(BookingStepOneActivity stepOne, int employee) {
        RecyclerView slots = stepOne.getBinding().packagesList;
        // Asks the server for the free times of DAY for EmployeeId 11 + position; for example,
        // position 1 gives 12.
        JsonArray times = JsonParser.parseString(route("v2/BookingService/GetEmployeeTimeSlots", "{\"ClientId\":1,\"AccountSetupId\":1,"
                + "\"DateFrom\":\"" + DAY + "\",\"EmployeeId\":" + (11 + employee) + "}")).getAsJsonObject().getAsJsonArray("SingleHourSlots");
        JsonObject first = times.get(0).getAsJsonObject();
        // Waits until the list shows exactly these times and row 0 shows the first hour, so stale
        // times from an earlier request cannot be tapped.
        waitUntil(() -> slots.isShown() && slots.getAdapter().getItemCount() == times.size()
                && withText(row(slots, 0), first.get("Hour").getAsString()) != null);
        tap(row(slots, 0));
        return first;
    }

    private static BookingStepTwoActivity stepTwo(BookingStepOneActivity stepOne) {
        BookingStepTwoActivity stepTwo = launch(BookingStepTwoActivity.class,
                tap(stepOne, withText(stepOne, "Continue"), BookingStepTwoActivity.class));
        // The total is filled asynchronously, and until the price arrives its text begins with
        // "null".
        waitUntil(() -> stepTwo.getBinding().totalText.length() > 0 && !stepTwo.getBinding().totalText.getText().toString().startsWith("null"));
        return stepTwo;
    }

    private static LocalDate firstWorkingDay() {
        // Starts at tomorrow and skips Friday and Monday. Because those days are not adjacent, at
        // most one day is skipped: a Monday becomes Tuesday and a Friday becomes Saturday.
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.FRIDAY || day.getDayOfWeek() == DayOfWeek.MONDAY) day = day.plusDays(1);
        return day;
    }
}
