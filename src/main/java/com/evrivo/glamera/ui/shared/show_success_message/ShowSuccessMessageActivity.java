/*
 * Transient confirmation screen. An int message type in the Intent picks the hint, title and icon,
 * and the screen finishes itself 2000 ms after setup. Types 1 and 2 also send a local refresh
 * broadcast for booking lists. The pending close runs on a Handler, so both back press and
 * onDestroy remove it before the activity goes away.
 */
package com.evrivo.glamera.ui.shared.show_success_message;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrivo.elixir.R;

import app.ui.BaseActivity;
import app.databinding.SuccessBinding;

import success.SuccessViewModel;

public class ShowSuccessMessageActivity extends BaseActivity<SuccessBinding, SuccessViewModel> {


    @Override
    public SuccessViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(SuccessViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }


    /**
     * Defaults to 0 when the int extra is absent, which selects the final branch in showMessage.
     */
    private int messageType;
    private Handler handler;
    /**
     * Kept as a field with the handler so back press and onDestroy can cancel the same runnable
     * that was posted.
     */
    private Runnable dismissRunnable;

    @Override
    protected void onBeforeSetup() {
        readIntentExtras();
        showMessage();
        scheduleAutoClose();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());
    }

    private void readIntentExtras() {
        messageType = this.getIntent().getIntExtra("KEY_SUCCESS_MESSAGE_TAG", 0);
    }


    // ---------------- Public Start Methods ----------------

    public static void start(Activity source) {
        final Intent intent = new Intent(source, ShowSuccessMessageActivity.class);
        intent.putExtra("KEY_SUCCESS_MESSAGE_TAG", "");
        source.startActivity(intent);
    }

    public static void startWithType(Activity source, int messageType) {
        final Intent intent = new Intent(source, ShowSuccessMessageActivity.class);
        intent.putExtra("KEY_SUCCESS_MESSAGE_TAG", messageType);
        source.startActivity(intent);
        // Finishes the caller right after starting, so back from this screen does not return to
        // it.
        source.finish();
    }

    // ---------------- UI Logic ----------------

    private void showMessage() {

        if (messageType == 1) {
            getBinding().successHint.setText(getResources().getString(R.string.booking_cancelled_successfully));
            getBinding().successTitle.setText(getResources().getString(R.string.hope_see_you_again));
            // Send broadcast to refresh list
            sendRefreshBroadcast();

        } else if (messageType == 2) {

            getBinding().successHint.setText(getResources().getString(R.string.booking_rated_successfully));
            getBinding().successTitle.setText(getResources().getString(R.string.hope_see_you_again));
            // Send broadcast to refresh list
            sendRefreshBroadcast();

        } else if (messageType == 3) {

            // Type 3 only sets texts and sends no broadcast.
            getBinding().successHint.setText(getResources().getString(R.string.booking_report_successfully));
            getBinding().successTitle.setText(getResources().getString(R.string.hope_see_you_again));

        } else {
            // Only this branch changes the icon and the hint colour; the title keeps what the
            // layout defines.
            getBinding().successIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_done));
            getBinding().successHint.setText(R.string.thanks_for_sharing_you_experience);
            getBinding().successHint.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    private void sendRefreshBroadcast() {
        Intent intent = new Intent("ACTION_REFRESH_BOOKINGS");
        // LocalBroadcastManager delivers only within this app process, to receivers registered for
        // this action string.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }


    // ---------------- Auto Close Logic ----------------

    private void scheduleAutoClose() {
        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so closeScreen runs on the UI thread.
        handler = new Handler();
        dismissRunnable = () -> {
            closeScreen();
        };
        // If the user leaves first, the callback is removed in onBackPressed or onDestroy.
        handler.postDelayed(dismissRunnable, 2000);
    }

    private void closeScreen() {
        finish();
    }

    // ---------------- Lifecycle Safety ----------------

    @Override
    public void onBackPressed() {
        // Drops the pending timer before finishing so it cannot fire after the screen closes;
        // finish replaces the default back behaviour.
        if (handler != null && dismissRunnable != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        closeScreen();
    }

    @Override
    protected void onDestroy() {
        // Without this, the posted runnable keeps a reference to the activity and would call
        // finish after it is destroyed.
        if (handler != null && dismissRunnable != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_success_message;
    }
}
