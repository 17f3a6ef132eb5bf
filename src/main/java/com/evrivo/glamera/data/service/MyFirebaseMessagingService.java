/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications. onMessageReceived
 * copies a data payload into a PushNotification and passes it to sendDatNotification, which asks
 * getPendingIntent for the screen that matches the notification type and posts the result through
 * NotificationHelper. A push that carries only a notification part goes to sendNotification, which
 * always opens SplashActivity. Both paths take one time-based value and use it as both the
 * PendingIntent request code and the notification id.
 */
package com.evrivo.glamera.data.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.PushNotification;
import com.evrivo.glamera.ui.auth.forgot_password.ForgotPasswordActivity;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivity;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.ui.welcome.splash.SplashActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.NotificationHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Keys of the data payload, each looked up in RemoteMessage.getData(); a missing key leaves
     * the matching PushNotification field unset.
     */
    private static final String KEY_NOTIFICATION_TITLE = "Title";
    private static final String KEY_NOTIFICATION_BODY = "Body";
    private static final String KEY_ID = "Id";
    private static final String KEY_NOTIFICATION_TYPE = "NotificationType";
    private static final String KEY_PROVIDER_ID = "AccountSetupId";
    private static final String KEY_IMAGE_PATH = "ImagePath";
    private static final String KEY_DONE_IN_HOME = "DoneInHome";
    private static final String KEY_BUSINESS_TYPE_NAME = "BusinessTypeName";
    private static final String KEY_URL = "Link";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A non-empty data map wins even when the message also has a notification part, so the
        // data path decides the target screen.
        if (remoteMessage.getData().size() > 0) {
            System.out.println("=====> Data: " + remoteMessage.getData().toString());

            PushNotification pushNotification = new PushNotification();
            pushNotification.setTitle(remoteMessage.getData().get(KEY_NOTIFICATION_TITLE));
            pushNotification.setBody(remoteMessage.getData().get(KEY_NOTIFICATION_BODY));

            // NotificationType is checked for both null and empty text, while Id, AccountSetupId
            // and DoneInHome are only null-checked; Integer.valueOf throws NumberFormatException
            // for text that is not a decimal integer, such as "" or "12a".
            String notificationType = remoteMessage.getData().get(KEY_NOTIFICATION_TYPE);
            if (notificationType != null && !notificationType.isEmpty())
                pushNotification.setNotificationType(Integer.valueOf(notificationType));

            if (remoteMessage.getData().get(KEY_ID) != null)
                pushNotification.setId(Integer.valueOf(remoteMessage.getData().get(KEY_ID)));

            if (remoteMessage.getData().get(KEY_PROVIDER_ID) != null)
                pushNotification.setProviderID(Integer.valueOf(remoteMessage.getData().get(KEY_PROVIDER_ID)));

            if (remoteMessage.getData().get(KEY_DONE_IN_HOME) != null)
                pushNotification.setDoneInHome(Integer.valueOf(remoteMessage.getData().get(KEY_DONE_IN_HOME)));

            if (remoteMessage.getData().get(KEY_URL) != null)
                pushNotification.setUrl(remoteMessage.getData().get(KEY_URL));

            if (remoteMessage.getData().get(KEY_BUSINESS_TYPE_NAME) != null)
                pushNotification.setBusinessTypeName(remoteMessage.getData().get(KEY_BUSINESS_TYPE_NAME));

            if (remoteMessage.getData().get(KEY_IMAGE_PATH) != null)
                pushNotification.setImage(remoteMessage.getData().get(KEY_IMAGE_PATH));

            sendDatNotification(pushNotification);
        }
        else if (remoteMessage.getNotification() != null){
            System.out.println("=====> Notification: " + remoteMessage.getNotification().toString());
            sendNotification(remoteMessage);
        }
    }

    private PendingIntent getPendingIntent(int id, PushNotification pushNotification) {

        Intent intent;
        PendingIntent pendingIntent;

        // Chooses the screen by numeric type: the listed booking types open BookingDetailsActivity
        // for getId(); 5, 51 and 52 open provider details with provider id, id and DoneInHome; 4
        // opens the provider page with only its id; 2 opens password reset; 50 opens the link in a
        // viewer app; any other value goes to SplashActivity.
        switch (pushNotification.getNotificationType()){
            case 6:
            case 10:
            case 11:
            case 12:
            case 13:
            case 16:
            case 41:
            case 42:
            case 43:
                intent = BookingDetailsActivity.createIntent(this, pushNotification.getId(), true);
                break;
            case 5:
                intent = ProviderDetailsActivity.packageIntent(this, pushNotification.getProviderID(), pushNotification.getId(), pushNotification.getDoneInHome(), true);
                break;
            case 4:
                intent = new Intent(this, ProviderDetailsActivity.class);
                intent.putExtra(AppConstants.providerIdKey, pushNotification.getProviderID());
                intent.putExtra("fromDynamicLink", true);
                break;
            case 2:
                // getStartIntent stores true under "fromDynamicLink", which makes the reset
                // screen's Back launch HomeActivity.
                intent = ForgotPasswordActivity.getStartIntent(this, true);
                break;
            case 51:
                intent = ProviderDetailsActivity.offerIntent(this, pushNotification.getProviderID(), pushNotification.getId(), pushNotification.getDoneInHome(), true);
                break;
            case 52:
                intent = ProviderDetailsActivity.offerIntent(this, pushNotification.getProviderID(), pushNotification.getId(), pushNotification.getDoneInHome(), true);
                break;
            case 50:
                // URLUtil.guessUrl adds a scheme when the Link value lacks one, so Uri.parse
                // yields a URL that an ACTION_VIEW handler can open.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(pushNotification.getUrl())));
                break;
            default:
                intent = SplashActivity.createIntent(this);
        }

        // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with the same
        // request code; because the id normally differs per message, each notification keeps its
        // own target.
        pendingIntent = PendingIntent.getActivity(this, id, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private void sendDatNotification(PushNotification pushNotification) {
        // Milliseconds truncated to int. The value only has to differ between messages, and as the
        // notification id it makes a new push appear beside earlier ones instead of replacing
        // them. Two pushes in the same millisecond would share it.
        int id = (int) System.currentTimeMillis();

        PendingIntent pendingIntent = getPendingIntent(id, pushNotification);

        Notification notification = NotificationHelper.buildNotification(this,
                pushNotification.getTitle(),
                pushNotification.getBody(),
                pushNotification.getImage(),
                pendingIntent);

        NotificationHelper.showNotification(this, notification, id);
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        int requestCode = (int) System.currentTimeMillis();
        Intent intent = new Intent(this, SplashActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = NotificationHelper.buildNotification(this,
                (remoteMessage.getNotification().getTitle() == null)? getResources().getString(R.string.app_name):remoteMessage.getNotification().getTitle(),
                remoteMessage.getNotification().getBody(),
                (remoteMessage.getNotification().getImageUrl() != null)? remoteMessage.getNotification().getImageUrl().toString():null,
                pendingIntent);

        NotificationHelper.showNotification(this, notification, requestCode);
    }


}
