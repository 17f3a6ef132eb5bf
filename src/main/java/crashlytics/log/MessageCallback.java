package crashlytics.log;

/**
 * Callback that receives one message string for each call.
 */
public interface MessageCallback {
  /** Receives a message. */
  void onMessage(String message);
}
