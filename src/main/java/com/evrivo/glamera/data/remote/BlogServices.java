/*
 * Declares three Retrofit POST calls for blog content: tag lookup, one post's details and the
 * recent-posts list. Each sends its request as the JSON body and returns an RxJava Single.
 */
package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.GetBlogDetailsRequest;
import com.evrivo.glamera.data.remote.request.GetBlogRequest;
import com.evrivo.glamera.data.remote.response.BlogDetailsResponse;
import com.evrivo.glamera.data.remote.response.BlogResponse;
import com.evrivo.glamera.data.remote.response.BlogTagsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BlogServices {

    @POST("BlogType/GetLookups")
    Single<BlogTagsResponse> getBlogTags(@Body BaseRequest baseRequest);


    @POST("BlogPost/GetBasicBlog")
    Single<BlogDetailsResponse> getBlogDetails(@Body GetBlogDetailsRequest getBlogDetailsRequest);

    /**
     * Uses the same path, body type and response type as ExploreServices.getBlog, so the two
     * produce identical requests for the same body.
     */
    @POST("BlogPost/RecentBlogs")
    Single<BlogResponse> getBlog(@Body GetBlogRequest getBlogRequest);

}
