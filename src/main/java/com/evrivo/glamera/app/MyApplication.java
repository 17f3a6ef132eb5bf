/*
 * Sets up the whole process: onCreate stores the singleton and a random session ID, builds the
 * Dagger graph that fills the @Inject fields, installs a security provider, sets a global RxJava
 * error handler, starts the push service on older devices, listens for process lifecycle events
 * and starts the Facebook SDK. Every base and application context is routed through a
 * ContextDelegate, which is refreshed on configuration changes. When the process goes to
 * background, an analytics event for the stored user may be sent.
 */
package com.evrivo.glamera.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import di.DaggerAppComponent;

import com.facebook.FacebookSdk;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.enums.UserFlowActionTypes;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.User;
import com.evrivo.glamera.data.service.MyFirebaseMessagingService;
import com.evrivo.glamera.utils.LogUtils;

import localization.ContextDelegate;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.google.android.gms.security.ProviderInstaller;

import com.facebook.appevents.AppEventsLogger;

import tracking.UserFlowTracker;
import analytics.Analytics;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;

import io.reactivex.plugins.RxJavaPlugins;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import org.json.JSONObject;

import errors.RxErrorHandlers;

public class MyApplication extends Application implements HasAndroidInjector, LifecycleObserver {

    private static String sessionId;

    /**
     * Set at the start of onCreate, so getInstance returns null for code that runs earlier, such
     * as attachBaseContext.
     */
    private static MyApplication instance;

    /**
     * Filled by inject(this) in initInjector and null before that, so androidInjector() is only
     * usable after onCreate.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    AppPreferences appPreferences;

    @Inject
    Analytics analytics;

    /**
     * Created during field initialization so it already exists when attachBaseContext runs, which
     * happens before onCreate.
     */
    private final ContextDelegate contextDelegate = new ContextDelegate();

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    private void initInjector() {

        DaggerAppComponent.builder()
                .application(this)
                .context(getApplicationContext())
                .build()
                .inject(this);
    }

    private void initFacebookSdk() {

        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));

        FacebookSdk.sdkInitialize(this);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.fullyInitialize();
    }

    /**
     * Runs after initFacebookSdk in onCreate, so the SDK is initialized before app activation is
     * logged.
     */
    private void initPlugin() {
        AppEventsLogger.activateApp(this);
    }

    /**
     * Sends RxJava errors that no subscriber can receive to one shared handler. Without a handler,
     * RxJava hands them to the thread's uncaught exception handler.
     */
    private void initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(RxErrorHandlers.defaultHandler());
    }

    /**
     * Runs first in onCreate, so getInstance and getSessionId are ready for every later step.
     */
    private void initIdentifiers() {

        instance = this;

        sessionId = UUID.randomUUID().toString();
    }

    /**
     * ProcessLifecycleOwner reports ON_START and ON_STOP for the app as a whole, not per activity.
     */
    private void registerLifecycleObserver() {

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private void initPlaceholder() {
    }

    /**
     * Starts the service explicitly only below API 26, where background service starts are not
     * restricted.
     */
    private void startPushServiceLegacy() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            startService(new Intent(this, MyFirebaseMessagingService.class));
        }
    }

    /**
     * ProviderInstaller updates the security provider through Google Play services. Any failure,
     * such as missing Play services, is only printed, and startup goes on.
     */
    private void enableTls12() {
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());

            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * getLoggedInUser falls back to an empty User rather than null, so this runs even with no
     * stored user. The payload is an empty JSONObject.
     */
    private void sendEnterBackgroundEvent() {

        User userProfile = appPreferences.getLoggedInUser();

        String userId = userProfile.getUserId();

        JSONObject data = new JSONObject();

        UserFlowTracker.track(userId, analytics, UserFlowActionTypes.ENTER_BACKGROUND, data);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Wraps the base context before it is attached, so the whole app sees the delegate's context.
     */
    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(contextDelegate.wrap(base));
    }

    /**
     * Callers, including initInjector and enableTls12, get the delegate's wrapped context instead
     * of the raw one.
     */
    @Override
    public Context getApplicationContext() {

        return contextDelegate.wrapApplicationContext(super.getApplicationContext());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        contextDelegate.updateConfiguration(this);
    }

    /**
     * Order matters: identifiers come first, then injection, because later steps and
     * onEnterBackground read injected fields.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        initIdentifiers();

        initInjector();

        initPlaceholder();

        enableTls12();

        initRxErrorHandler();

        startPushServiceLegacy();

        registerLifecycleObserver();

        initFacebookSdk();

        initPlugin();
    }

    /**
     * Fires each time the process moves to background, and sends the event only when
     * LogUtils.isLoggable() returns true.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {

        if (LogUtils.isLoggable()) {

            sendEnterBackgroundEvent();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
    }
}
