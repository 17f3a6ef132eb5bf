package com.evrivo.glamera.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.auth.sign_up.SignUpActivity;
import com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.welcome.change_language.ChangeLanguageActivity;
import com.evrivo.glamera.ui.welcome.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class AuthFlowTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    @Test
    public void smoke() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ChangeLanguageActivity lang = follow(splash, ChangeLanguageActivity.class);
        waitUntil(() -> lang.getBinding().languageSpinner.getCount() > 1);
        System.out.println("city 1 = " + lang.getBinding().languageSpinner.getItemAtPosition(1));
        lang.getBinding().languageSpinner.setSelection(1);
        idle();
        System.out.println("cityId = " + prefs().getCountryInfo().getCityID());
        lang.findViewById(android.R.id.content).getRootView();
        android.view.View btn = ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) lang.getBinding().getRoot()).getChildAt(0)).getChildAt(3)).getChildAt(0);
        btn.performClick();
        idle(); System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        try { waitUntil(() -> shadowOf(lang).peekNextStartedActivity() != null); } finally { System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); }
        SignInActivity signIn = follow(lang, SignInActivity.class);
        signIn.getBinding().emailInput.setText("0551234567");
        ((android.view.ViewGroup) ((android.view.ViewGroup) signIn.getBinding().getRoot()).getChildAt(1)).getChildAt(2).performClick();
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        VerifyPhoneNumberActivity verify = follow(signIn, VerifyPhoneNumberActivity.class);
        String code = server.verificationCode("0551234567");
        System.out.println("code " + code);
        verify.getBinding().firstDigitInput.setText(code.substring(0, 1));
        verify.getBinding().thirdDigitInput.setText(code.substring(1, 2));
        verify.getBinding().fifthDigitInput.setText(code.substring(2, 3));
        verify.getBinding().secondDigitInput.setText(code.substring(3, 4));
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        SignUpActivity signUp = follow(verify, SignUpActivity.class);
        signUp.getBinding().nameInput.setText("Sara");
        signUp.getBinding().phoneInput.setText("Ali");
        ((android.view.ViewGroup) ((android.view.ViewGroup) signUp.getBinding().getRoot()).getChildAt(1)).getChildAt(4).performClick();
        waitUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        HomeActivity home = follow(signUp, HomeActivity.class);
        System.out.println("user " + prefs().getLoggedInUser().getName());
    }
}
