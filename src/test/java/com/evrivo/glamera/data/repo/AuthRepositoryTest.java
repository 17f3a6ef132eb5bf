/*
 * Exercises AuthRepository sign-in against the test server. The right code signs in and stores the
 * user in preferences. A wrong code or a phone with no account leaves nobody signed in. The signIn
 * helper returns the final DataSource, and its status tells which outcome was reached.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrivo.glamera.data.remote.request.SignUpRequest;
import com.evrivo.glamera.data.remote.request.VerifyPhoneNumberRequest;

import org.junit.Test;

public class AuthRepositoryTest extends RepositoryTestBase {

    @Test
    public void theSentCodeSignsInAndStoresTheUser() {
        assertEquals(DataSource.Status.SUCCESS, signIn(PHONE).status);
        assertTrue(prefs.isLoggedIn());
        assertEquals(1, prefs.getLoggedInUser().getClientId());
    }

    @Test
    public void aWrongCodeFailsWithTheServersMessage() {
        // addOrGet runs first so the server holds a code for this phone to compare against.
        AuthRepository auth = authRepository();
        SignUpRequest request = new SignUpRequest();
        request.setMobileNumber(PHONE);
        await(auth.addOrGet(request));
        VerifyPhoneNumberRequest verify = new VerifyPhoneNumberRequest();
        verify.setPhoneNumber(PHONE);
        // Picks whichever of the two codes differs from the one the server issued, so the code is
        // always wrong.
        verify.setCode("0000".equals(server.verificationCode(PHONE)) ? "1111" : "0000");
        DataSource<?> result = await(auth.verifyPhoneNumber(verify));
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertEquals("The verification code is wrong", result.message);
        assertFalse(prefs.isLoggedIn());
    }

    @Test
    public void aPhoneWithoutAccountIsSentToSignUp() {
        // A phone with no account ends in NOT_REGISTER, and nothing is stored in preferences.
        assertEquals(DataSource.Status.NOT_REGISTER, signIn("01112223334").status);
        assertFalse(prefs.isLoggedIn());
    }
}
