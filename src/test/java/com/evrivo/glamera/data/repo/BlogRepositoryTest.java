/*
 * Checks the blog repository against the local backend. Tags load with the expected first name,
 * and an unknown post id ends in API_FAIL carrying the text the server sent.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.BlogServices;
import com.evrivo.glamera.data.remote.response.BlogDetailsResponse;
import com.evrivo.glamera.data.remote.response.BlogTagsResponse;

import org.junit.Test;

public class BlogRepositoryTest extends RepositoryTestBase {

    private BlogRepository repository() {
        // Each call builds a new repository and runs it through injected, which sets the member
        // the injector would normally fill, so no state carries over between tests.
        return injected(new BlogRepository(retrofit.create(BlogServices.class)));
    }

    @Test
    public void loadsTheBlogTags() {
        DataSource<BlogTagsResponse> result = await(repository().getBlogTags());
        assertEquals(DataSource.Status.SUCCESS, result.status);
        assertEquals("Hair care", result.data.getResult().get(0).getNa());
    }

    @Test
    public void anUnknownPostShowsTheServersMessage() {
        // 999 is an id with no post in the server's data, so the failure branch runs.
        DataSource<BlogDetailsResponse> result = await(repository().getBlogDetails(999));
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertEquals("This post was not found", result.message);
    }
}
