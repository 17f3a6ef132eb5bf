/*
 * Loads wallet history through the wallet repository. Signed in, the first transaction of the
 * first result has the expected description; signed out, the call fails with no data.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.WalletServices;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;

import org.junit.Test;

public class WalletRepositoryTest extends RepositoryTestBase {

    private WalletRepository repository() {
        return injected(new WalletRepository(retrofit.create(WalletServices.class), prefs));
    }

    @Test
    public void loadsTheBalanceAndItsHistory() {
        signIn(PHONE);
        // The argument is true in both tests, so only that form of the call is exercised.
        DataSource<GetWalletResponse> result = await(repository().getWalletHistory(true));
        assertEquals(DataSource.Status.SUCCESS, result.status);
        // The description is read two levels deep: the first result, then its first transaction.
        assertEquals("Welcome credit", result.data.getResult().get(0).getTransactions().get(0).getTransTypeDesc());
    }

    @Test
    public void aSignedOutClientIsAskedToSignIn() {
        // Without signIn there is no session in prefs, so the server refuses the call.
        DataSource<GetWalletResponse> result = await(repository().getWalletHistory(true));
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertNull(result.data);
    }
}
