/*
 * Turns analytics events into breadcrumb strings. logEvent serializes the name and Bundle to JSON,
 * prefixes the result with "$A$:" and hands it to the receiver set through setEventReceiver.
 * Events are dropped silently until a receiver is set, and a serialization failure is logged as a
 * warning rather than thrown.
 */
package crashlytics.analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import crashlytics.breadcrumbs.EventReceiver;
import crashlytics.breadcrumbs.EventReceiverRegistry;
import crashlytics.logging.LogWriter;

/** Serializes analytics events to JSON and passes them as breadcrumbs to the registered receiver. */
public class BreadcrumbLogger implements EventHandler, EventReceiverRegistry {

  /**
   * Null until setEventReceiver runs; logEvent checks it on every call.
   */
  private EventReceiver eventReceiver;

  @Override
  public void setEventReceiver(EventReceiver eventReceiver) {
    this.eventReceiver = eventReceiver;
    LogWriter.getInstance().debug("Registered Firebase Analytics event receiver for breadcrumbs");
  }

  @Override
  public void logEvent(String name, Bundle params) {
    if (eventReceiver != null) {
      try {
        final String serializedEvent = serializeEvent(name, params);
        eventReceiver.onBreadcrumb("$A$:" + serializedEvent);
      } catch (JSONException e) {
        LogWriter.getInstance().warn("Unable to serialize Firebase Analytics event to breadcrumb.");
      }
    }
  }

  private static String serializeEvent(String name, Bundle params) throws JSONException {
    JSONObject event = new JSONObject();
    JSONObject parameters = new JSONObject();

    // Each Bundle key becomes a JSON property, and params must not be null because keySet is
    // called on it without a check.
    for (String key : params.keySet()) {
      parameters.put(key, params.get(key));
    }

    event.put("name", name);
    event.put("parameters", parameters);

    return event.toString();
  }
}
