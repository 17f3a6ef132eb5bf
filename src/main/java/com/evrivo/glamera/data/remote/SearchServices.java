package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.GetServicesRequest;
import com.evrivo.glamera.data.remote.request.GetSortByOptionsRequest;
import com.evrivo.glamera.data.remote.request.TagsRequest;
import com.evrivo.glamera.data.remote.response.ServicesResponse;
import com.evrivo.glamera.data.remote.response.SortByOptionsResponse;
import com.evrivo.glamera.data.remote.response.TagsResponse;

import qc.p_2;

import uf.a;
import uf.o_2;

/**
 * Each method posts its request object as the body to the given relative path; the returned type
 * wraps the parsed response.
 */
public interface SearchServices {

    @o_2("Service/GetBasicServices")
    p_2<ServicesResponse> getServices(@a GetServicesRequest request);


    @o_2("SystemCodes/GetSortByDropDown")
    p_2<SortByOptionsResponse> getSortByOptions(@a GetSortByOptionsRequest request);

    /**
     * Tags and trending share one request and response type, so a change to either affects both
     * calls.
     */
    @o_2("AppTags/GetTags")
    p_2<TagsResponse> getTags(@a TagsRequest request);

    @o_2("AppTags/GetTrendings")
    p_2<TagsResponse> getTrending(@a TagsRequest request);

}
