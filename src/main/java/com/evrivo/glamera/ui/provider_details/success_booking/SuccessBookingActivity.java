/*
 * Shows a booking confirmation screen and then sends the user to the home screen. `start` packs
 * the booking details into intent extras and finishes the caller. `onBeforeSetup` reads those
 * extras into fields, fills the text views, schedules the redirect to home 200 ms later, and sends
 * a tracking event carrying the booking id. `readIntentExtras` must run first, because the other
 * three steps read the fields it sets. A back press or destroy removes the pending redirect; a
 * back press then goes home at once.
 */
package com.evrivo.glamera.ui.provider_details.success_booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import booking.SuccessBookingViewModel;
import app.databinding.GifHintBaseBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.enums.SocketContent;
import com.evrivo.glamera.data.enums.UserFlowActionTypes;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.utils.AppConstants;

import analytics.Analytics;

import org.json.JSONObject;

import tracking.UserFlowTracker;

public class SuccessBookingActivity extends BaseActivity<GifHintBaseBinding, SuccessBookingViewModel>  {

    /**
     * The handler and the runnable are kept in fields so that `onBackPressed` and `onDestroy` can
     * remove the exact callback that was posted.
     */
    private Handler handler;
    private Runnable redirectRunnable;
    private int bookingId;
    private String bookingDate;
    private String bookingTime;
    private String providerName;

    /**
     * These are package-private so `SuccessBookingActivityInjector` can assign them.
     * `trackOrderView` reads both, so they must be injected before `onBeforeSetup` runs.
     */
    AppPreferences prefs;
    Analytics analytics;
    private void goHome() {
        HomeActivity.launchAfterBookingConfirmed(this, bookingId);
    }

    private void trackOrderView() {
        JSONObject msg = new JSONObject();
        // If the put fails, the exception is only printed, and the event is still tracked with an
        // empty JSON object.
        try {
            msg.put(SocketContent.BOOKING_ID, bookingId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserFlowTracker.track(prefs.getLoggedInUser().getUserId(), analytics, UserFlowActionTypes.PURCHASE_ORDER_VIEW, msg);
    }

    private void readIntentExtras() {
        // A missing booking id becomes 0. Missing strings stay null, and concatenating them in
        // `showBookingInfo` then produces the text "null".
        bookingId = getIntent().getIntExtra(AppConstants.bookingIdKey, 0);
        bookingDate = getIntent().getStringExtra("bookingDate");
        bookingTime = getIntent().getStringExtra("bookingTime");
        providerName = getIntent().getStringExtra("providerName");
    }

    public static void start(Activity caller, int bookingId, String bookingDate, String bookingTime, String providerName) {
        Intent intent = new Intent(caller, SuccessBookingActivity.class);
        intent.putExtra(AppConstants.bookingIdKey, bookingId);
        intent.putExtra("bookingDate", bookingDate);
        intent.putExtra("bookingTime", bookingTime);
        intent.putExtra("providerName", providerName);
        // Finishing the caller removes it from the back stack, so leaving this screen never
        // returns to it.
        caller.startActivity(intent);
        caller.finish();
    }

    private void showBookingInfo() {
        // Builds "<on> <date> <at> <time>" from two string resources and the extras, joined by
        // single spaces.
        getBinding().tvBookingDateTime.setText(getResources().getString(R.string.on) + " " + bookingDate + " " + getResources().getString(R.string.at) + " " + bookingTime);
        getBinding().tvProviderName.setText(getResources().getString(R.string.with) + " " + providerName);
    }

    private void scheduleAutoRedirect() {
        // `Handler()` with no argument uses the looper of the calling thread, so `goHome` is later
        // posted back to this thread.
        handler = new Handler();
        redirectRunnable = this::goHome;
        handler.postDelayed(redirectRunnable, 200);
    }

    @Override
    protected void onBeforeSetup() {
        readIntentExtras();
        showBookingInfo();
        scheduleAutoRedirect();
        trackOrderView();
    }

    @Override
    public SuccessBookingViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(SuccessBookingViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_success_booking;
    }

    @Override
    public void onBackPressed() {
        // The pending redirect is removed before going home, so home is not launched a second time
        // when the 200 ms delay ends.
        if (handler != null && redirectRunnable != null) {
            handler.removeCallbacks(redirectRunnable);
        }
        goHome();
    }

    @Override
    protected void onDestroy() {
        // Removing the callback here keeps `goHome` from running after the activity has been
        // destroyed.
        if (handler != null && redirectRunnable != null) {
            handler.removeCallbacks(redirectRunnable);
        }
        super.onDestroy();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
    }
}
