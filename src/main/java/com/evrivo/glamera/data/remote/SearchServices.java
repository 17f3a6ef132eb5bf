/*
 * Declares Retrofit endpoints for search: services, sort-by choices, tags and trending tags. Each
 * method POSTs its request object as the body to a path relative to the base URL. Each returns an
 * RxJava Single, which starts the call on subscription and emits one decoded response or an error.
 */
package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.GetServicesRequest;
import com.evrivo.glamera.data.remote.request.GetSortByOptionsRequest;
import com.evrivo.glamera.data.remote.request.TagsRequest;
import com.evrivo.glamera.data.remote.response.ServicesResponse;
import com.evrivo.glamera.data.remote.response.SortByOptionsResponse;
import com.evrivo.glamera.data.remote.response.TagsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchServices {

    @POST("Service/GetBasicServices")
    Single<ServicesResponse> getServices(@Body GetServicesRequest request);


    @POST("SystemCodes/GetSortByDropDown")
    Single<SortByOptionsResponse> getSortByOptions(@Body GetSortByOptionsRequest request);

    @POST("AppTags/GetTags")
    Single<TagsResponse> getTags(@Body TagsRequest request);

    /**
     * Takes the same TagsRequest type as getTags but goes to a separate endpoint, and both decode
     * into TagsResponse.
     */
    @POST("AppTags/GetTrendings")
    Single<TagsResponse> getTrending(@Body TagsRequest request);

}
