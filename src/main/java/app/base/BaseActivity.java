/*
 * Base for the app's activities: a static flag tracks whether an instance of a subclass sits
 * between onResume and onPause, and each instance builds a LifecycleHelper in onCreate and
 * notifies it on every resume.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.LifecycleHelper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so all subclasses share one value and the most recent onPause or onResume call
     * decides it.
     */
    private static boolean foreground;

    private LifecycleHelper lifecycleHelper;

    public static boolean isForeground() {
        return foreground;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created here because onResume dereferences it without a null check.
        lifecycleHelper = new LifecycleHelper(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        foreground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
        lifecycleHelper.onActivityResumed();
    }
}
