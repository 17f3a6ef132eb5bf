/*
 * Saves and removes favourite services through the favourite repository as a signed-in client. A
 * saved service shows up in the favourites list; removing one that was never saved fails with the
 * server's message.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.FavouriteServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.response.FavouriteServicesResponse;

import org.junit.Test;

public class FavouriteRepositoryTest extends RepositoryTestBase {

    /**
     * Signs in before building, because the repository was given prefs and the favourite calls act
     * for the stored client.
     */
    private FavouriteRepository repository() {
        signIn(PHONE);
        return injected(new FavouriteRepository(retrofit.create(FavouriteServices.class),
                retrofit.create(ProviderServices.class), prefs));
    }

    @Test
    public void aSavedServiceIsListedAmongTheFavourites() {
        FavouriteRepository repository = repository();
        // Saving service 101 with 4 must give SUCCESS and data 4, the value passed in.
        DataSource<Integer> saved = await(repository.saveService(101, 4));
        assertEquals(DataSource.Status.SUCCESS, saved.status);
        assertEquals(Integer.valueOf(4), saved.data);
        DataSource<FavouriteServicesResponse> favourites = await(repository.getFavouriteServices());
        // Expects service 101 at the head of the favourites list once it is saved.
        assertEquals(101, favourites.data.getServices().get(0).getId());
    }

    @Test
    public void removingAServiceThatIsNoFavouriteFails() {
        // Service 102 is not among this client's favourites, so the delete fails and data stays
        // null.
        DataSource<Integer> result = await(repository().deleteService(102, 5));
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertEquals("This item is not in your favourites", result.message);
        assertNull(result.data);
    }
}
