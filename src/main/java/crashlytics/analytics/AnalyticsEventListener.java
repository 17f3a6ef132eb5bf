package crashlytics.analytics;

import android.os.Bundle;

/**
 * Receives events that are forwarded to analytics; implementations decide whether and where they
 * are logged.
 */
public interface AnalyticsEventListener {
  /** Called upon communication internally about an event to be logged. */
  void recordEvent(String event, Bundle params);
}
