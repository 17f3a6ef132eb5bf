/*
 * Each instance wraps one activity; onActivityResumed writes it into a static weak reference
 * shared by all instances, so the latest resume wins and the activity can still be collected.
 */
package app.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Follows one activity's lifecycle and records it as the last resumed activity of the process.
 */
public class LifecycleHelper {
    private static WeakReference<Activity> lastResumed;

    private final Activity activity;

    public LifecycleHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResumed() {
        lastResumed = new WeakReference<>(activity);
    }
}
