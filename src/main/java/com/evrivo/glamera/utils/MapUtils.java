/*
 * Every public method builds an app-specific URI and a web URL and hands both to open, which tries
 * the first and falls back to the second only when no activity handles it. Support mail takes its
 * own path, with no fallback.
 */
package com.evrivo.glamera.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens places, social pages and support outside the app. A social page opens in its app when
 * that app is installed, otherwise in the browser.
 */
public final class MapUtils {

    private static final String SUPPORT_EMAIL = "support@bookingapp.example";

    private MapUtils() {
    }

    public static void openMap(Activity activity, double latitude, double longitude) {
        // Repeating the coordinates in q= makes map apps put a pin there, not just centre on the
        // spot.
        open(activity, "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude,
                "https://www.google.com/maps/search/?api=1&query=" + latitude + "," + longitude);
    }

    public static void openFacebook(Activity activity, String pageId, String pageName) {
        // The app URI needs the page id and the web URL needs the page name, so callers must
        // supply both.
        open(activity, "fb://page/" + pageId, "https://www.facebook.com/" + pageName);
    }

    public static void openInstagram(Activity activity, String userName) {
        open(activity, "instagram://user?username=" + userName, "https://www.instagram.com/" + userName);
    }

    /**
     * The channel is a Twitter account: its numeric user id for the app, its name for the web.
     */
    public static void openSocialChannel(Activity activity, String userId, String userName) {
        open(activity, "twitter://user?user_id=" + userId, "https://twitter.com/" + userName);
    }

    public static void openYouTube(Activity activity, String channelId) {
        // The same channel id serves both the app URI and the web URL.
        open(activity, "vnd.youtube://www.youtube.com/channel/" + channelId, "https://www.youtube.com/channel/" + channelId);
    }

    public static void openSupport(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL)));
        } catch (ActivityNotFoundException e) {
            // With no mail app the failure is only printed: nothing opens and the caller is not
            // told.
            e.printStackTrace();
        }
    }

    private static void open(Activity activity, String appUri, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUri)));
        } catch (ActivityNotFoundException e) {
            // The fallback is not guarded, so if no app handles the web URL either,
            // ActivityNotFoundException reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
