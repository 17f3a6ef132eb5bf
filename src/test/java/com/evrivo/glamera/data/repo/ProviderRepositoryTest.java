/*
 * Loads a service's details through the provider repository. A known service id returns its name,
 * and an unknown id fails with the server's message and no data.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.request.GetServiceDetailsRequest;
import com.evrivo.glamera.data.remote.response.ServiceDetailsResponse;

import org.junit.Test;

public class ProviderRepositoryTest extends RepositoryTestBase {

    /**
     * Builds a new repository for each call. The request passes 0 as its first argument and the
     * service id as its second.
     */
    private DataSource<ServiceDetailsResponse> serviceDetails(int serviceId) {
        return await(injected(new ProviderRepository(prefs, retrofit.create(ProviderServices.class),
                retrofit.create(GeneralServices.class))).getServiceDetails(new GetServiceDetailsRequest(0, serviceId)));
    }

    @Test
    public void loadsAServicesDetails() {
        DataSource<ServiceDetailsResponse> result = serviceDetails(101);
        assertEquals(DataSource.Status.SUCCESS, result.status);
        // Service 101 is the same service that the favourite tests save.
        assertEquals("Haircut & blow-dry", result.data.getResult().getName());
    }

    @Test
    public void anUnknownServiceShowsTheServersMessage() {
        // 999 matches no service in the server's data.
        DataSource<ServiceDetailsResponse> result = serviceDetails(999);
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertEquals("This service was not found", result.message);
        assertNull(result.data);
    }
}
