/*
 * Loads stories and trending tags through one explore repository for a picked city. Both calls
 * must succeed and return non-empty lists.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.ExploreServices;
import com.evrivo.glamera.data.remote.response.StoriesResponse;
import com.evrivo.glamera.data.remote.response.TrendingResponse;

import org.junit.Test;

public class ExploreRepositoryTest extends RepositoryTestBase {

    @Test
    public void loadsStoriesAndTrendingTags() {
        // The lists are limited to the stored city, so a city is picked before either request.
        pickCity("Saudi Arabia", "Riyadh");
        ExploreRepository repository = injected(new ExploreRepository(retrofit.create(ExploreServices.class)));
        DataSource<StoriesResponse> stories = await(repository.getStories());
        assertEquals(DataSource.Status.SUCCESS, stories.status);
        assertFalse(stories.data.getResult().getProviderStories().isEmpty());
        DataSource<TrendingResponse> trending = await(repository.getTrending());
        assertEquals(DataSource.Status.SUCCESS, trending.status);
        assertFalse(trending.data.getResult().isEmpty());
    }
}
