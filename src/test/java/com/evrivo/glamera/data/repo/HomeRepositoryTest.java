/*
 * Builds the home repository from prefs and three service interfaces. It checks that one
 * getHomeData call fills every section of HomeData for a picked city.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.HomeData;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.SearchServices;

import org.junit.Test;

public class HomeRepositoryTest extends RepositoryTestBase {

    @Test
    public void mergesEveryHomeSection() {
        // Branches, offers and other lists depend on the stored city, so one is picked before
        // loading.
        pickCity("Saudi Arabia", "Riyadh");
        // Provider, general and search services are all needed, since the sections come from
        // different routes.
        DataSource<HomeData> result = await(injected(new HomeRepository(prefs, retrofit.create(ProviderServices.class),
                retrofit.create(GeneralServices.class), retrofit.create(SearchServices.class))).getHomeData());
        assertEquals(DataSource.Status.SUCCESS, result.status);
        // Exactly four business types are expected. The other lists only need to be non-empty.
        assertEquals(4, result.data.getBusinessTypes().size());
        assertFalse(result.data.getOffers().isEmpty());
        assertFalse(result.data.getBranches().isEmpty());
        assertFalse(result.data.getMostSellingServices().isEmpty());
        assertFalse(result.data.getAds().isEmpty());
        assertFalse(result.data.getProviderFeatures().isEmpty());
        // The about text is the same HTML page that GeneralRepositoryTest loads by key.
        assertEquals("<p>All our partner salons sterilise tools and wear masks.</p>", result.data.getAboutApp().getValue());
    }
}
