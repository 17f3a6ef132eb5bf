/*
 * Holds one eagerly created instance whose methods write to Logcat under a fixed tag, with no
 * level check.
 */
package crashlytics.logging;

import android.util.Log;

/**
 * Process-wide writer of the crash reporter's log lines, under one tag.
 */
public class LogWriter {
  private static final String TAG = "FirebaseCrashlytics";
  /**
   * Created when the class loads, so getInstance never returns null.
   */
  private static final LogWriter INSTANCE = new LogWriter();

  public static LogWriter getInstance() {
    return INSTANCE;
  }

  public void debug(String text) {
    Log.d(TAG, text);
  }

  public void warn(String text) {
    Log.w(TAG, text);
  }
}
