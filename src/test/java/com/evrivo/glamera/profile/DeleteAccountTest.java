/*
 * Signs in as the seed client and launches the app from its splash screen into home. It opens the
 * profile tab and confirms account deletion in the dialog. It then waits for the app to leave the
 * signed-in state and checks that the sign-in screen is started next. Finally it asks the server
 * to authenticate the same phone number, using the token captured before deletion.
 */
package com.evrivo.glamera.profile;

import static com.evrivo.glamera.profile.ProfileScreensTest.post;
import static com.evrivo.glamera.profile.ProfileScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.evrivo.elixir.R;
import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.welcome.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Deleting the account, in a class of its own: the seed client is gone afterwards. */
public class DeleteAccountTest extends AppTestBase {

    @Test
    public void deletedAccountIsGoneFromTheServerAndTheAppSignsOut() {
        // The token is captured while still signed in, because the final Account/Auth call needs
        // one after the app has signed out.
        String token = signIn().getToken();
        Activity splash = launch(SplashActivity.class);
        // One second of main-looper time lets the splash screen start its next screen before that
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeActivity home = launch(HomeActivity.class, nextStarted(splash));
        home.findViewById(R.id.nav_profile).performClick();
        tap(home, "Delete account");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !prefs().isLoggedIn());
        assertEquals(SignInActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals("No account uses this phone number",
                post("Account/Auth", "{\"Username\":\"" + PHONE + "\",\"Password\":\"secret1\"}", token).get("Message").getAsString());
    }
}
