/*
 * Checks that BaseActivity's static foreground flag follows the activity lifecycle. A minimal
 * subclass is driven by a Robolectric controller through resume, pause and resume again.
 */
package app.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.evrivo.elixir.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so views created during that call use it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void foregroundFollowsResumeAndPause() {
        // setup() runs create, start and resume, so the flag must already be true.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        assertTrue(BaseActivity.isForeground());
        controller.pause();
        assertFalse(BaseActivity.isForeground());
        controller.resume();
        assertTrue(BaseActivity.isForeground());
    }
}
