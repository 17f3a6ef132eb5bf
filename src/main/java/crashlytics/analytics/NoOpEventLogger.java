package crashlytics.analytics;

import android.os.Bundle;

import crashlytics.logging.LogWriter;

/**
 * A simple NoOp implementation of {@link AnalyticsEventListener}.
 *
 * <p>Some applications don't have event logging (such as no FA) set up, so we need to handle the
 * no-op case.
 */
public class NoOpEventLogger implements AnalyticsEventListener {
  /**
   * Does not forward the event; it only writes a debug line, so every event is lost.
   */
  @Override
  public void recordEvent(String event, Bundle params) {
    LogWriter.getInstance().debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }
}
