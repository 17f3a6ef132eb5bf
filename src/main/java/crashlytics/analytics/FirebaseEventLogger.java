/*
 * Forwards each recorded event and its Bundle unchanged to the Firebase Analytics connector,
 * passing the fixed first argument "clx".
 */
package crashlytics.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class FirebaseEventLogger implements AnalyticsEventListener {
  private final AnalyticsConnector analytics;

  public FirebaseEventLogger(final AnalyticsConnector analytics) {
    this.analytics = analytics;
  }

  @Override
  public void recordEvent(String event, Bundle params) {
    analytics.logEvent("clx", event, params);
  }
}
