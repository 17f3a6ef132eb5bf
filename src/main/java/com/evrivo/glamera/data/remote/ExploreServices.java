/*
 * Declares Retrofit calls for explore content: trending items, stories and recent blog posts, each
 * returned as an RxJava Single.
 */
package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.GetBlogRequest;
import com.evrivo.glamera.data.remote.response.BlogResponse;
import com.evrivo.glamera.data.remote.response.StoriesResponse;
import com.evrivo.glamera.data.remote.response.TrendingResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ExploreServices {
    /**
     * The only GET in these interfaces and the only call without a body or any parameters.
     */
    @GET("getTrending")
    Single<TrendingResponse> getTrending();

    @POST("Tag/GetStories")
    Single<StoriesResponse> getStories(@Body BaseRequest baseRequest);

    @POST("BlogPost/RecentBlogs")
    Single<BlogResponse> getBlog(@Body GetBlogRequest getBlogRequest);
}
