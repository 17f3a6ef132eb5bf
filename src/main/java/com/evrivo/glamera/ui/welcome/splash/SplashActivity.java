/*
 * Shows a full-screen splash screen and, after a one-second delay, opens the language screen on
 * first run, the home screen for a logged-in or guest user, or sign-in otherwise. Before that, the
 * onBeforeSetup override applies the device language check, builds the SDK initializer and logs a
 * session-open event, and the onAfterSetup override schedules the navigation. The preferences and
 * analytics fields are set from outside through the injector and must be in place before these
 * hooks read them. The handler and pending runnable are kept as fields so that onDestroy can
 * cancel the navigation if the screen goes away before the delay ends.
 */
package com.evrivo.glamera.ui.welcome.splash;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.BranchSummary;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.enums.UserFlowActionTypes;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.welcome.change_language.ChangeLanguageActivity;

import analytics.Analytics;
import app.ui.BaseActivity;
import androidx.core.os.ConfigurationCompat;
import startup.SdkInitializer;
import tracking.UserFlowTracker;

import org.json.JSONObject;

import app.databinding.BranchItemBinding2;

public class SplashActivity extends BaseActivity<BranchItemBinding2, BranchSummary> {

    AppPreferences preferences;
    Analytics analytics;

    private Handler handler;
    private Runnable pendingNavigation;

    public static Intent createIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before any content is set, so both window calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the runnable stops navigateNext from opening another screen after this
        // activity is gone; the null checks cover a destroy that happens before scheduleNavigation
        // ran.
        if (handler != null && pendingNavigation != null) {
            handler.removeCallbacks(pendingNavigation);
        }
        super.onDestroy();
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return com.evrivo.elixir.R.layout.activity_splash;
    }

    @Override
    public BranchSummary createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(BranchSummary.class);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setBranch(createViewModel());
    }

    private void navigateNext() {
        // Order matters: a first run always goes to the language screen, even if a user is already
        // logged in, and a guest is routed the same way as a logged-in user.
        if (preferences.isFirstTime()) {
            openChangeLanguage();
        } else if (preferences.isLoggedIn() || preferences.isGuest()) {
            openHome();
        } else {
            openSignIn();
        }
    }

    @Override
    protected void onBeforeSetup() {
        applyDeviceLanguage();
        initSdk();
        logSessionOpen();
    }

    @Override
    protected void onAfterSetup() {
        scheduleNavigation();
    }

    public void scheduleNavigation() {
        // The Handler is tied to the looper of the calling thread, so navigateNext runs on that
        // thread after the 1000 ms delay.
        handler = new Handler();
        pendingNavigation = () -> SplashActivity.this.navigateNext();
        handler.postDelayed(pendingNavigation, 1000);
    }

    private void logSessionOpen() {
        // Records an OPEN_SESSION event with an empty JSON payload under the stored user's id.
        UserFlowTracker.track(preferences.getLoggedInUser().getUserId(), analytics, UserFlowActionTypes.OPEN_SESSION, new JSONObject());
    }

    private void initSdk() {
        new SdkInitializer.Builder(this).build();
    }

    private void openChangeLanguage() {
        ChangeLanguageActivity.start(this);
    }

    private void openHome() {
        HomeActivity.launch(this);
    }

    private void openSignIn() {
        SignInActivity.start(this);
    }

    private void applyDeviceLanguage() {
        if (preferences.isFirstTime()) {
            // Reads the system-wide configuration rather than the activity's own, so it sees the
            // device language even if the app changed its locale; only the first locale in the
            // list is used, and it is only shown as a message.
            final Configuration config = Resources.getSystem().getConfiguration();
            String currentLanguage = ConfigurationCompat.getLocales(config).get(0).getLanguage();
            showMessage(currentLanguage);
        }
    }
}
