/*
 * Single-method interface for supplying an EventReceiver.
 */
package crashlytics.breadcrumbs;

/**
 * Accepts the receiver that breadcrumbs are passed to.
 */
public interface EventReceiverRegistry {
  void setEventReceiver(EventReceiver eventReceiver);
}
