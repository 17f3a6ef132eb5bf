/*
 * Gathers stateless helpers for dialogs and toasts, device details, input checks and number text.
 * None keeps state between calls; getAndroidId is the only one that reaches past its arguments,
 * through the application instance.
 */
package com.evrivo.glamera.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.evrivo.glamera.app.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Small static helpers shared by screens, view models and the HTTP headers.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Shows a modal spinner; the caller keeps it to dismiss it later.
     */
    public static ProgressDialog showProgressDialog(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // Not cancelable, so a back press cannot close it; only a dismiss, for example through
        // dismissDialogSafely, does.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Dismisses only a showing dialog whose activity is still alive.
     */
    public static void dismissDialogSafely(ProgressDialog dialog, Activity activity) {
        // Short-circuits left to right, so activity is read only when the dialog is non-null and
        // showing.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String getAndroidId() {
        // Goes through MyApplication.getInstance(), so the application instance must already exist
        // when this is called.
        return Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAndroidVersionInfo() {
        // The user-visible release string, such as "13", not the API level number.
        return Build.VERSION.RELEASE;
    }

    public static boolean isValidEmail(String email) {
        // A null or empty email fails before the pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A Saudi number (+966) is 05 and 8 digits; any other, the default Egyptian one, is 01 and 9
     * digits. The number is expected with its leading zero.
     */
    public static boolean isValidPhone(String countryCode, String phone) {
        // Matched by suffix, so both "966" and "+966" select the first rule and a null code falls
        // to the second. For example "0512345678" passes the first rule and "01012345678" the
        // second; phone itself must not be null.
        if (countryCode != null && countryCode.endsWith("966")) {
            return phone.matches("05\\d{8}");
        }
        return phone.matches("01\\d{9}");
    }

    public static boolean containsDigit(String text) {
        // Stops at the first digit and returns false for an empty string; Character.isDigit also
        // accepts non-ASCII digits such as Arabic-Indic ones.
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsArabic(String text) {
        for (int i = 0; i < text.length(); i++) {
            // Only the main ARABIC block counts; characters from other Arabic blocks, such as the
            // presentation forms, do not.
            if (Character.UnicodeBlock.of(text.charAt(i)) == Character.UnicodeBlock.ARABIC) {
                return true;
            }
        }
        return false;
    }

    public static String ensureLeadingZero(String phone) {
        // "501234567" becomes "0501234567"; a number that already starts with 0 is returned as is.
        return phone.startsWith("0") ? phone : "0" + phone;
    }

    /**
     * 999 stays "999", 1500 becomes "1.5k", 2000000 "2.0M".
     */
    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // exp counts how many times 1000 fits: 1500 gives log(1500)/log(1000) ≈ 1.06, so exp 1 and
        // suffix 'k'; 2000000 gives about 2.1, so exp 2 and 'M'. Locale.US keeps a dot as the
        // separator, and %.1f rounds, so 1999 prints as "2.0k".
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.US, "%.1f%c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    public static double roundDouble(double value, int places) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounded to
        // two places gives 2.68 with HALF_UP, not 2.67.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
