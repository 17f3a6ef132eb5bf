/*
 * Gates every debug line on a level check made afresh at each call.
 */
package com.evrivo.glamera.utils;

import android.util.Log;

/**
 * Debug logging, on only where the log level allows debug output for this tag.
 */
public final class LogUtils {

    private static final String TAG = "Glamera";

    private LogUtils() {
    }

    public static boolean isLoggable() {
        // The check uses the fixed tag, not the tag passed to log, so this one setting turns every
        // caller's debug output on or off.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String tag, String message) {
        if (isLoggable()) {
            Log.d(tag, message);
        }
    }
}
