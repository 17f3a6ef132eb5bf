/*
 * Drives the app from its manifest launcher through every screen it starts on its own and captures
 * the last one. The server's URLs are set as system properties before any app code reads them.
 * start(Intent) turns each started intent into a set-up activity, and printTexts walks the final
 * view tree. The server is closed in a finally block whatever fails.
 */
package com.evrivo.glamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.BackendServer;

/**
 * The README's start command (not part of the test run): starts the backend stand-in, launches the
 * app from its manifest under Robolectric (the Application, then the launcher activity), lets the
 * splash run, prints the texts of the screen it lands on and saves that screen as a PNG.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port comes from -Dport when it is given and is 0 otherwise. The server's addresses
        // go into system properties before the Application is asked for anything.
        BackendServer server = BackendServer.start(Integer.getInteger("port", 0));
        System.setProperty("app.baseUrl", server.url());
        System.setProperty("app.socketUrl", server.socketUrl());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // On a device the manifest's init providers run before the app; Robolectric leaves them to us.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = start(launch);
            System.out.println("Application: " + app.getClass().getName());
            System.out.println("Launcher: " + screen.getClass().getName());
            // Follows at most ten hops. Each pass advances the main looper's clock by one second,
            // so delayed starts such as a splash's can fire, and then opens the screen started
            // last. The loop stops early as soon as the current screen has started nothing.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) break;
                screen = start(next);
            }
            System.out.println("Landed on: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            printTexts(root);
            // The bitmap takes the decor view's current size, and a zero width or height would
            // make createBitmap throw. The class's native graphics mode lets draw() produce real
            // pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/start-screen.png");
        } finally {
            server.close();
        }
    }

    /**
     * Builds the activity named by the intent's explicit component and takes it through create,
     * start, resume and visible with setup(). An intent without a component throws here.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Prints every non-empty TextView text, depth first. A view that is not VISIBLE is skipped
     * together with its whole subtree, because the return comes before the recursion.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
