/*
 * Searches through the search repository, which is built from the general, search and provider
 * services. Service search for a picked city returns results, and a favourite-providers request
 * without a signed-in client fails with no data.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import static org.junit.Assert.assertFalse;

import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.SearchServices;
import com.evrivo.glamera.data.remote.request.GetProvidersRequest;
import com.evrivo.glamera.data.remote.request.GetServicesRequest;
import com.evrivo.glamera.data.remote.response.ProvidersResponse;
import com.evrivo.glamera.data.remote.response.ServicesResponse;

import org.junit.Test;

public class SearchRepositoryTest extends RepositoryTestBase {

    private SearchRepository repository() {
        return injected(new SearchRepository(retrofit.create(GeneralServices.class),
                retrofit.create(SearchServices.class), retrofit.create(ProviderServices.class)));
    }

    @Test
    public void findsServices() {
        // The city is picked first, since results are limited to the stored city.
        pickCity("Saudi Arabia", "Riyadh");
        GetServicesRequest request = new GetServicesRequest();
        // The sort value is passed through in the request as set.
        request.setSortBy(7);
        DataSource<ServicesResponse> result = await(repository().getServices(request));
        assertEquals(DataSource.Status.SUCCESS, result.status);
        assertFalse(result.data.getServices().isEmpty());
    }

    @Test
    public void favouriteProvidersNeedASignedInClient() {
        // No signIn has run, so the request goes out with no client behind it; the server refuses
        // it and data stays null.
        DataSource<ProvidersResponse> result = await(repository().getProviders(new GetProvidersRequest(true, 0)));
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertNull(result.data);
    }
}
