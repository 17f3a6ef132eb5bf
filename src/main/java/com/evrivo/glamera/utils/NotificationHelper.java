/*
 * Turns push content into a Notification and posts it. buildNotification assembles the text, the
 * tap action and an optional downloaded picture. showNotification makes sure the channel exists
 * before posting under the caller's id. Both methods use the same channel id, so the channel
 * showNotification creates is the one the built notifications name.
 */
package com.evrivo.glamera.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Builds and posts the push notifications, on one default channel.
 */
public final class NotificationHelper {

    private static final String CHANNEL_ID = "default";

    private NotificationHelper() {
    }

    /**
     * Runs off the main thread (from the messaging service): an image URL is downloaded and shown
     * as the big picture; if that fails the text alone is shown.
     */
    public static Notification buildNotification(Context context, String title, String body, String image, PendingIntent intent) {
        // The small icon is the app's own icon resource from ApplicationInfo. Auto-cancel removes
        // the notification when tapped, and BigTextStyle lets a long body expand.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        // isEmpty treats null and "" alike, so either gives a text-only notification.
        if (!TextUtils.isEmpty(image)) {
            try {
                // Picasso's get() downloads synchronously and refuses to run on the main thread.
                Bitmap picture = Picasso.get().load(image).get();
                // This replaces the BigTextStyle, so with a picture the expanded view shows the
                // image rather than the full text.
                builder.setLargeIcon(picture).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }

    public static void showNotification(Context context, Notification notification, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating one again with an existing id keeps the
        // user's settings for that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(com.evrivo.elixir.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Posting again with the same id replaces the notification already shown under that id.
        manager.notify(id, notification);
    }
}
