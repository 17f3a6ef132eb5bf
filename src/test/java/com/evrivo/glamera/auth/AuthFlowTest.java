/*
 * These tests drive the welcome, sign-in, verification, sign-up and password-reset screens under
 * Robolectric. Each step types into a screen's view binding, clicks a button by its visible text
 * and uses follow to open the Intent that screen started as the next activity. The checks read
 * stored preferences, toasts, field errors and the verification codes the server issued. The
 * server, prefs, app, launch, idle, waitUntil and nextStarted helpers come from AppTestBase. The
 * tests rely on the server's seed data: city list position 1 is Riyadh with city 3 and area 31,
 * and 0551230000 belongs to an existing user.
 */
package com.evrivo.glamera.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.evrivo.elixir.R;
import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.ui.auth.forgot_password.ForgotPasswordActivity;
import com.evrivo.glamera.ui.auth.reset_password.ResetPasswordActivity;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.auth.sign_up.SignUpActivity;
import com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.welcome.change_language.ChangeLanguageActivity;
import com.evrivo.glamera.ui.welcome.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The welcome and sign-in screens, driven from the launcher against the backend stand-in.
 */
public class AuthFlowTest extends AppTestBase {

    /** Starts the launcher screen and follows it to where it sends this run. */
    private static Activity start() {
        // setup() runs create, start and resume. Idling the main looper for a second of virtual
        // time lets the splash's posted work run, so it has started its next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Any Activity is accepted, so callers cast it to the screen the run expects:
        // ChangeLanguageActivity on a first run, or SignInActivity once setFirstTime(false) has
        // been called.
        return follow(splash, Activity.class);
    }

    /** Opens the screen that the given one started last; it must be of the expected type. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // peekNextStartedActivity leaves the Intent in place; nextStarted then takes it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = nextStarted(from);
        try {
            // The class comes from the Intent's component name; asSubclass throws if that class is
            // not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The message is the actual screen's simple name, so a failure shows where the flow
            // went.
            assertTrue(type.getSimpleName(), expected.isAssignableFrom(type));
            // This unchecked cast holds because the isAssignableFrom check above passed.
            return (T) launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the button that shows the given text. */
    private static void click(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // The label is resolved through this activity, so it matches in the activity's current
        // language. FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring
        // case.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Only Buttons are kept, since other views can carry the same words. get(0) throws when no
        // button shows the text.
        found.removeIf(v -> !(v instanceof Button));
        found.get(0).performClick();
        // Runs the main-looper work that the click posted before the caller checks anything.
        idle();
    }

    private static void typeCode(VerifyPhoneNumberActivity verify, String code) {
        // The code is split across the fields in this order: character 1 to the first field, 2 to
        // the third, 3 to the fifth, and the rest to the second. For "1234" that gives 1, 2, 3 and
        // 4. A code shorter than three characters throws.
        verify.getBinding().firstDigitInput.setText(code.substring(0, 1));
        verify.getBinding().thirdDigitInput.setText(code.substring(1, 2));
        verify.getBinding().fifthDigitInput.setText(code.substring(2, 3));
        verify.getBinding().secondDigitInput.setText(code.substring(3));
    }

    private static VerifyPhoneNumberActivity signInWith(String phone) {
        // Clearing the first-run flag makes the launcher route to SignInActivity, which the cast
        // below relies on.
        prefs().setFirstTime(false);
        SignInActivity signIn = (SignInActivity) start();
        signIn.getBinding().emailInput.setText(phone);
        click(signIn, R.string.log_in);
        return follow(signIn, VerifyPhoneNumberActivity.class);
    }

    private static void assertToast(int text) {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected text is resolved through the application context, not a screen.
        assertEquals(app().getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstRunChoosesCityThenSignsUpANewNumberAndShowsTheUserAtHome() {
        ChangeLanguageActivity language = (ChangeLanguageActivity) start();
        // The spinner is filled asynchronously, so this waits until position 1 exists.
        waitUntil(() -> language.getBinding().languageSpinner.getCount() > 1);
        assertEquals("Riyadh", language.getBinding().languageSpinner.getItemAtPosition(1).toString());
        language.getBinding().languageSpinner.setSelection(1);
        idle();
        click(language, R.string.log_in);
        SignInActivity signIn = follow(language, SignInActivity.class);
        AppPreferences prefs = prefs();
        assertFalse(prefs.isFirstTime());
        // Choosing position 1 (Riyadh) stores city 3 and area 31 from the server's data.
        assertEquals(3, prefs.getCountryInfo().getCityID());
        assertEquals(31, prefs.getCountryInfo().getAreaID());

        signIn.getBinding().emailInput.setText("0551234567");
        click(signIn, R.string.log_in);
        VerifyPhoneNumberActivity verify = follow(signIn, VerifyPhoneNumberActivity.class);
        // verificationCode returns the code the server issued for that number, so the typed code
        // is always the right one here.
        typeCode(verify, server.verificationCode("0551234567"));
        SignUpActivity signUp = follow(verify, SignUpActivity.class);
        // The sign-up screen arrives with the verified number already filled in.
        assertEquals("0551234567", signUp.getBinding().phoneNumberText.getText().toString());
        signUp.getBinding().nameInput.setText("Sara2");
        click(signUp, R.string.label_continue);
        // A digit in the name is refused with a toast, and no screen is started.
        assertToast(R.string.invalid_name);
        assertNull(shadowOf(signUp).peekNextStartedActivity());
        signUp.getBinding().nameInput.setText("Sara");
        // The profile later shows these two fields joined as "Sara Ali".
        signUp.getBinding().phoneInput.setText("Ali");
        click(signUp, R.string.label_continue);
        HomeActivity home = follow(signUp, HomeActivity.class);
        home.findViewById(R.id.nav_profile).performClick();
        ArrayList<View> name = new ArrayList<>();
        // The profile loads asynchronously. findViewsWithText appends to the same list on each
        // poll, so any match ends the wait.
        waitUntil(() -> {
            home.getWindow().getDecorView().findViewsWithText(name, "Sara Ali", View.FIND_VIEWS_WITH_TEXT);
            return !name.isEmpty();
        });
    }

    @Test
    public void arabicIsAppliedAndSkipGoesHomeAsAGuestOnceACityIsChosen() {
        // The activity is built directly, without going through the splash.
        ActivityController<ChangeLanguageActivity> controller =
                Robolectric.buildActivity(ChangeLanguageActivity.class).setup();
        // Tapping the title switches the language; after idling, the activity is read from the
        // controller again before any checks.
        controller.get().getBinding().titleText.performClick();
        idle();
        ChangeLanguageActivity language = controller.get();
        assertEquals("ar", language.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ArrayList<View> skip = new ArrayList<>();
        // This literal is the Arabic label, so finding it exactly once shows that the Arabic
        // resources are in use.
        language.getWindow().getDecorView().findViewsWithText(skip, "تخطي", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, skip.size());
        assertEquals(View.LAYOUT_DIRECTION_RTL, language.getWindow().getDecorView().getLayoutDirection());
        waitUntil(() -> language.getBinding().languageSpinner.getCount() > 1);
        // Skip with no city chosen shows a toast and starts nothing.
        click(language, R.string.label_skip);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("يرجى اختيار مدينتك.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(language).peekNextStartedActivity());

        // Once a city is chosen, the same Skip goes to Home and marks the user as a guest.
        language.getBinding().languageSpinner.setSelection(1);
        idle();
        click(language, R.string.label_skip);
        follow(language, HomeActivity.class);
        assertTrue(prefs().isGuest());
        assertEquals(31, prefs().getCountryInfo().getAreaID());
    }

    @Test
    public void aKnownNumberSignsInStraightToHome() {
        // This number belongs to the seeded user, so verification goes straight to Home instead of
        // sign-up.
        VerifyPhoneNumberActivity verify = signInWith("0551230000");
        typeCode(verify, server.verificationCode("0551230000"));
        follow(verify, HomeActivity.class);
        assertEquals("Noura Saleh", prefs().getLoggedInUser().getName());
        assertNotNull(prefs().getLoggedInUser().getToken());
    }

    @Test
    public void phoneChecks() {
        prefs().setFirstTime(false);
        SignInActivity signIn = (SignInActivity) start();
        // With an empty field, the error is set on the field itself rather than shown as a toast.
        click(signIn, R.string.log_in);
        assertEquals(signIn.getString(R.string.empty_phone_number), signIn.getBinding().emailInput.getError().toString());
        signIn.getBinding().emailInput.setText("0123");
        click(signIn, R.string.log_in);
        assertEquals(signIn.getString(R.string.invalid_phone_number), signIn.getBinding().emailInput.getError().toString());
        // The invalid number never reached the server, so no code was issued for it.
        assertNull(server.verificationCode("0123"));
    }

    @Test
    public void aShortOrWrongCodeIsRejectedAndANewOneCanBeSentAfterTheCountdown() {
        VerifyPhoneNumberActivity verify = signInWith("0551230000");
        String code = server.verificationCode("0551230000");
        // A single digit is enough to trigger the invalid-code toast.
        verify.getBinding().secondDigitInput.setText("1");
        assertToast(R.string.invalid_verification_code);

        // This code is always wrong: 4321 when the real code is 1234, otherwise 1234.
        typeCode(verify, code.equals("1234") ? "4321" : "1234");
        // String.valueOf turns a missing toast into "null", so equals works before any toast
        // appears.
        waitUntil(() -> "The verification code is wrong".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(verify).peekNextStartedActivity());

        // A resend before the countdown ends produces no new-code toast. 59 seconds of virtual
        // time then lets the countdown finish.
        verify.getBinding().timerText.performClick();
        idle();
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("A new verification code"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        verify.getBinding().timerText.performClick();
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("A new verification code"));
        // The code is read again because the resend issued a new one.
        typeCode(verify, server.verificationCode("0551230000"));
        follow(verify, HomeActivity.class);
    }

    @Test
    public void forgotPasswordVerifiesTheNumberAndSetsANewPassword() throws Exception {
        // The screen a password-reset push opens.
        inRiyadh();
        // inRiyadh and PHONE come from the base class.
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, ForgotPasswordActivity.getStartIntent(app(), true));
        forgot.getBinding().emailField.setText(PHONE);
        click(forgot, R.string.label_continue);
        VerifyPhoneNumberActivity verify = follow(forgot, VerifyPhoneNumberActivity.class);
        typeCode(verify, server.verificationCode(PHONE));
        ResetPasswordActivity reset = follow(verify, ResetPasswordActivity.class);

        reset.getBinding().passwordField.setText("newpass1");
        reset.getBinding().confirmField.setText("newpass2");
        click(reset, R.string.label_save);
        // Mismatched fields are refused with a toast before anything is sent.
        assertToast(R.string.password_not_match);
        reset.getBinding().confirmField.setText("newpass1");
        click(reset, R.string.label_save);
        // After a successful save, the reset screen returns to sign-in.
        follow(reset, SignInActivity.class);

        // Signs in directly against Account/Auth with the new password. "State":100 in the reply
        // is taken as success, which proves the server stored the password.
        String body = "{\"Username\":\"" + PHONE + "\",\"Password\":\"newpass1\"}";
        Request signIn = new Request.Builder().url(server.url() + "Account/Auth")
                .post(RequestBody.create(MediaType.get("application/json"), body)).build();
        // The call runs synchronously, and the whole reply body is read as a string.
        assertTrue(new OkHttpClient().newCall(signIn).execute().body().string().contains("\"State\":100"));
    }
}
