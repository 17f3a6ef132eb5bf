/*
 * Loads text pages by key through the general repository. A known key returns the page's HTML
 * value, and an unknown key fails with a message that names the key.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.response.AboutResponse;

import org.junit.Test;

public class GeneralRepositoryTest extends RepositoryTestBase {

    private GeneralRepository repository() {
        return injected(new GeneralRepository(prefs, retrofit.create(GeneralServices.class)));
    }

    @Test
    public void loadsAPageByItsKey() {
        // The key is sent as given. The body comes back as an HTML string, not plain text.
        DataSource<AboutResponse> result = await(repository().getAbout("Covid19"));
        assertEquals(DataSource.Status.SUCCESS, result.status);
        assertEquals("<p>All our partner salons sterilise tools and wear masks.</p>", result.data.getResult().getValue());
    }

    @Test
    public void anUnknownPageShowsTheServersMessage() {
        // The server echoes the unknown key inside its message, as the expected text shows.
        DataSource<AboutResponse> result = await(repository().getAbout("Nope"));
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertEquals("No page named Nope", result.message);
        assertNull(result.data);
    }
}
