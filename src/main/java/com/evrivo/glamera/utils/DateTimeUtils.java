/*
 * Every call builds new SimpleDateFormat objects, so no formatter is shared between calls or
 * threads. Parsing is fixed to Locale.ENGLISH while output and relative phrases follow whatever
 * default locale is current at the time of the call.
 */
package com.evrivo.glamera.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions. Server dates are read with English digits; output follows the app
 * language (see getLocale).
 */
public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * Text that does not match the input pattern, or no text, is returned unchanged.
     */
    public static String convertDateFormat(String date, String inputPattern, String outputPattern) {
        // A null date returns null at once, before any formatter is built.
        if (date == null) return null;
        try {
            // Lenient by default, and parse(String) ignores text after a match, so input with
            // trailing parts still converts; times are read in the device's default time zone.
            Date parsed = new SimpleDateFormat(inputPattern, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outputPattern, getLocale()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * e.g. "5 minutes ago"; text that does not match the pattern is returned unchanged.
     */
    public static String getRelativeTime(String date, String inputPattern) {
        try {
            long time = new SimpleDateFormat(inputPattern, Locale.ENGLISH).parse(date).getTime();
            // The minimum resolution is one minute, so a gap shorter than a minute is still
            // expressed in minutes, and a time after now comes out in future form.
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The locale of the app language (the localization classes keep it as the default).
     */
    public static Locale getLocale() {
        // Read fresh on each call, so a later Locale.setDefault shows up in the next conversion.
        return Locale.getDefault();
    }
}
