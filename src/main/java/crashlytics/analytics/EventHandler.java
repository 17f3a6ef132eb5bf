package crashlytics.analytics;

import android.os.Bundle;

/**
 * Logs named analytics events, each with a Bundle of parameters.
 */
public interface EventHandler {
  /**
   * Logs an event.
   *
   * @param name the event name
   * @param params the event parameters Bundle
   */
  void logEvent(String name, Bundle params);
}
