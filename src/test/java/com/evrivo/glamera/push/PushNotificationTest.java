/*
 * Hands data messages straight to the app's messaging service and checks the notification it
 * posts, above all the intent its tap would start, for each NotificationType. tapOf builds the
 * message and compares the notifications posted before and after, so only the new one is examined.
 * It then unwraps that notification's content PendingIntent through its Robolectric shadow. Some
 * tests go on to launch the target screen, to show the ids reach it. The last test starts Firebase
 * afresh on this test's application, so Home can find a seeded token and send it.
 */
package com.evrivo.glamera.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.evrivo.elixir.R;
import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.data.service.MyFirebaseMessagingService;
import com.evrivo.glamera.ui.auth.forgot_password.ForgotPasswordActivity;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.ui.welcome.splash.SplashActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;


import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A data message reaches the messaging service as the manifest registers it; the posted
 * notification's tap opens the screen of its NotificationType with the ids the message carried.
 */
public class PushNotificationTest extends AppTestBase {

    /** Delivers a data message with the given key/value pairs and returns what the tap starts. */
    private static Intent tapOf(String... keyValues) throws InterruptedException {
        // Pairs are read two at a time, so keyValues must have an even length; a later duplicate
        // key overwrites an earlier one.
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        // The expected title is the Title value, or null when no Title is given.
        return tapOf(new RemoteMessage.Builder("1234567890@fcm.googleapis.com").setData(data).build(), data.get("Title"));
    }

    private static Intent tapOf(RemoteMessage message, String title) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications from earlier messages in the same test stay posted, so the list from
        // before delivery is kept to subtract later.
        List<Notification> before = shadowOf(manager).getAllNotifications();
        // The service keys each notification by the current millisecond: let one pass per message.
        Thread.sleep(2);
        // The service is built through Robolectric so it has a context, then given the message as
        // the platform would deliver it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        List<Notification> posted = new ArrayList<>(shadowOf(manager).getAllNotifications());
        // What remains is only what this message posted, and exactly one notification is required.
        posted.removeAll(before);
        assertEquals(1, posted.size());
        assertEquals(title, posted.get(0).extras.getString(NotificationCompat.EXTRA_TITLE));
        // getSavedIntent reads the intent held inside the content PendingIntent without sending
        // it.
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void bookingTypeOpensThatBookingsDetails() throws Exception {
        signIn();
        // Type 11 with Id 1 must open booking 1's details, flagged fromDynamicLink.
        Intent tap = tapOf("NotificationType", "11", "Id", "1", "Title", "Booking confirmed", "Body", "See you");
        assertEquals(BookingDetailsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra(AppConstants.bookingIdKey, 0));
        assertTrue(tap.getBooleanExtra("fromDynamicLink", false));

        BookingDetailsActivity details = launch(BookingDetailsActivity.class, tap);
        // The booking arrives after a server call, so the binding is polled until it holds one.
        waitUntil(() -> details.getBinding().getBooking() != null);
        assertEquals(1, details.getBinding().getBooking().getId());
        assertEquals("Lotus Beauty Lounge", details.getBinding().getBooking().getSiteName());
        assertEquals(app().getString(R.string.completed), details.getBinding().statusView.getText().toString());
    }

    @Test
    public void providerTypesOpenProviderDetailsWithTheirExtras() throws Exception {
        // Type 5 carries the provider, the package id and DoneInHome; DoneInHome 2 must come out
        // as targetFilterType 2.
        Intent pkg = tapOf("NotificationType", "5", "AccountSetupId", "1", "Id", "7", "DoneInHome", "2", "Title", "New package");
        assertEquals(ProviderDetailsActivity.class.getName(), pkg.getComponent().getClassName());
        assertEquals(1, pkg.getIntExtra(AppConstants.providerIdKey, 0));
        assertEquals(7, pkg.getIntExtra("packageID", 0));
        assertEquals(2, pkg.getIntExtra("targetFilterType", 0));
        assertTrue(pkg.getBooleanExtra("openPackageDetails", false));
        assertTrue(pkg.getBooleanExtra("fromDynamicLink", false));

        Intent provider = tapOf("NotificationType", "4", "AccountSetupId", "3", "Title", "Visit us");
        assertEquals(ProviderDetailsActivity.class.getName(), provider.getComponent().getClassName());
        assertEquals(3, provider.getIntExtra(AppConstants.providerIdKey, 0));
        assertTrue(provider.getBooleanExtra("fromDynamicLink", false));

        // Types 51 and 52 take the same path: provider 2, offer category 9, and a scroll to that
        // category.
        for (String type : new String[]{"51", "52"}) {
            Intent offer = tapOf("NotificationType", type, "AccountSetupId", "2", "Id", "9", "DoneInHome", "0", "Title", "Offer");
            assertEquals(ProviderDetailsActivity.class.getName(), offer.getComponent().getClassName());
            assertEquals(2, offer.getIntExtra(AppConstants.providerIdKey, 0));
            assertEquals(9, offer.getIntExtra("offerCategoryID", 0));
            assertTrue(offer.getBooleanExtra("scrollToOfferCategory", false));
        }
    }

    @Test
    public void urlTypeOpensTheBrowserOnTheLink() throws Exception {
        Intent tap = tapOf("NotificationType", "50", "Link", "example.com/summer", "Title", "Summer");
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("http://example.com/summer", tap.getDataString());
    }

    @Test
    public void forgotPasswordUnknownAndPlainMessagesOpenTheirScreens() throws Exception {
        Intent forgot = tapOf("NotificationType", "2", "Title", "Reset");
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        assertTrue(forgot.getBooleanExtra("fromDynamicLink", false));

        // An unlisted type such as 99 falls back to starting the app from its splash screen.
        Intent unknown = tapOf("NotificationType", "99", "Id", "5", "Title", "Hello");
        assertEquals(SplashActivity.class.getName(), unknown.getComponent().getClassName());

        // A notification message without data, as FCM hands it over: untitled, it shows the app's name.
        Bundle fcm = new Bundle();
        fcm.putString("from", "1234567890");
        fcm.putString("gcm.n.e", "1");
        fcm.putString("gcm.notification.body", "News");
        // With no Title in the data, the expected title is app_name.
        Intent plain = tapOf(new RemoteMessage(fcm), app().getString(R.string.app_name));
        assertEquals(SplashActivity.class.getName(), plain.getComponent().getClassName());
    }

    @Test
    public void homeSendsTheDeviceTokenToTheServer() throws Exception {
        signIn();
        // Firebase keeps its app and token store from the first test of the run: start both afresh
        // on this test's app, then put there the token FCM issued to this install (sender id 0).
        FirebaseApp.clearInstancesForTest();
        Field store = FirebaseMessaging.class.getDeclaredField("store");
        store.setAccessible(true);
        // Clearing the static store field lets FirebaseMessaging make a new one for the app
        // initialized next.
        store.set(null, null);
        FirebaseApp.initializeApp(app());
        // commit rather than apply, so the token is written before Home starts and looks for it.
        app().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|0|*", "{\"token\":\"fcm-token-1\",\"appVersion\":\"0\",\"timestamp\":" + System.currentTimeMillis() + "}")
                .commit();
        launch(HomeActivity.class);
        // Set only by the server's answer to pushDeviceToken; Home asks no more once it is set.
        waitUntil(() -> prefs().isTokenSentBefore());
    }
}
