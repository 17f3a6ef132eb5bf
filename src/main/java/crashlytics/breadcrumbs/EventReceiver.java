/*
 * Callback interface with one method that takes a breadcrumb string.
 */
package crashlytics.breadcrumbs;

/**
 * Receives each breadcrumb as one string.
 */
public interface EventReceiver {
  void onBreadcrumb(String breadcrumb);
}
