/*
 * Runs AddressesRepository against the test server through the shared retrofit and preferences.
 * Each test signs in first, then await blocks until the repository's DataSource arrives and its
 * status, message and data are checked.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.AddressesServices;
import com.evrivo.glamera.data.remote.response.UserAddressesResponse;

import org.junit.Test;

public class AddressesRepositoryTest extends RepositoryTestBase {

    /**
     * Builds a new repository for each call from the base's retrofit and prefs, passed through
     * injected.
     */
    private AddressesRepository repository() {
        return injected(new AddressesRepository(retrofit.create(AddressesServices.class), prefs));
    }

    @Test
    public void listsTheSignedInClientsAddresses() {
        signIn(PHONE);
        DataSource<UserAddressesResponse> result = await(repository().getAddresses());
        assertEquals(DataSource.Status.SUCCESS, result.status);
        assertEquals("12 Tahlia St, Olaya, Riyadh", result.data.getClientAddresses().get(0).getLocation());
    }

    @Test
    public void deletingAnUnknownAddressShowsTheServersMessage() {
        signIn(PHONE);
        // Address 999 is not stored, so the result is API_FAIL carrying the server's message with
        // no data.
        DataSource<Integer> result = await(repository().deleteAddress(999, 2));
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertEquals("This address was not found", result.message);
        assertNull(result.data);
    }
}
