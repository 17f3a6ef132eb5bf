/*
 * Prices a fixed amount with a promo code through the booking-creation repository. A known code
 * yields a discount, the reduced amount and the code itself, and an unknown code fails with no
 * data.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.CreateBookingServices;
import com.evrivo.glamera.data.remote.request.CheckPromoCodeRequest;
import com.evrivo.glamera.data.remote.response.PromoCodeResponse;

import org.junit.Test;

public class CreateBookingRepositoryTest extends RepositoryTestBase {

    /**
     * Signs in first because the request carries the client id read from prefs. It then asks the
     * server to apply the code to an amount of 200 for account setup 1.
     */
    private DataSource<PromoCodeResponse> checkPromoCode(String code) {
        signIn(PHONE);
        CheckPromoCodeRequest request = new CheckPromoCodeRequest();
        request.setPromocode(code);
        request.setAccountsetupId(1);
        // Reads the client id that signIn has just stored in prefs.
        request.setClientId(prefs.getLoggedInUser().getClientId());
        request.setAmount(200);
        return await(injected(new CreateBookingRepository(retrofit.create(CreateBookingServices.class), prefs))
                .checkPromoCode(request));
    }

    @Test
    public void aValidPromoCodeGivesItsDiscountAndKeepsTheCode() {
        DataSource<PromoCodeResponse> result = checkPromoCode("WELCOME10");
        assertEquals(DataSource.Status.SUCCESS, result.status);
        // Worked numbers: the code takes 20 off the 200 sent, which leaves 180 as the requested
        // amount. The 0.001 delta allows for floating-point rounding.
        assertEquals(20, result.data.getResult().getDiscountValue(), 0.001);
        assertEquals(180, result.data.getResult().getRequestedAmount(), 0.001);
        assertEquals("WELCOME10", result.data.getResult().getPromoCode());
    }

    @Test
    public void anUnknownPromoCodeFails() {
        DataSource<PromoCodeResponse> result = checkPromoCode("NOSUCHCODE");
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertNull(result.data);
    }
}
