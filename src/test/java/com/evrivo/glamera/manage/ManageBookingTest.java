package com.evrivo.glamera.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.data.remote.BookingDetailsServices;
import com.evrivo.glamera.data.remote.CreateBookingServices;
import com.evrivo.glamera.data.remote.request.BookingDetailsRequest;
import com.evrivo.glamera.data.remote.request.CreateBookingRequest;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.elixir.R;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.Collections;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ManageBookingTest extends AppTestBase {

    private static <T> T api(Class<T> type) {
        return new Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(type);
    }

    /** Books two services and a package at the seed salon next Monday, as CreateBookingServices would. */
    private static int upcomingBooking(String time) {
        CreateBookingRequest request = new CreateBookingRequest();
        request.setAccountSetupId(1);
        request.setClientId(1);
        request.setEmployeeId(11);
        request.setDate(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).toString());
        request.setTime(time);
        request.setBookingServices(Arrays.asList(new CreateBookingRequest.BookingService(101, 0),
                new CreateBookingRequest.BookingService(103, 0)));
        request.setPackageIds(Collections.singletonList(501));
        request.setTransactionsPayments(Collections.singletonList(new CreateBookingRequest.TransactionPayment(0, 1)));
        return api(CreateBookingServices.class).createBooking(request).blockingGet().getResult().getId();
    }

    private static Booking onServer(int id) {
        return api(BookingDetailsServices.class).getBookingDetails(new BookingDetailsRequest(id)).blockingGet().getBookingDetails();
    }

    @Test
    public void explore() {
        signIn();
        int id = upcomingBooking("11:00:00");
        System.out.println("booking " + id + " total " + onServer(id).getTotalNetPrice());
        BookingDetailsActivity bd = launch(BookingDetailsActivity.class, BookingDetailsActivity.createIntent(app(), id, false));
        waitUntil(() -> first(bd.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount() > 0);
        dump(bd.getWindow().getDecorView(), "");
        waitUntil(() -> false);
    }

    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " click=" + (shadowOf(v).getOnClickListener() != null) + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " text=" + ((android.widget.TextView) v).getText() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
