package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.GetBlogDetailsRequest;
import com.evrivo.glamera.data.remote.request.GetBlogRequest;
import com.evrivo.glamera.data.remote.response.BlogDetailsResponse;
import com.evrivo.glamera.data.remote.response.BlogResponse;
import com.evrivo.glamera.data.remote.response.BlogTagsResponse;

import qc.p_2;

import uf.a;
import uf.o_2;

/**
 * The path "BlogPost/RecentBlogs" is also declared in ExploreServices. Both must change together
 * if the route moves.
 */
public interface BlogServices {

    @o_2("BlogType/GetLookups")
    p_2<BlogTagsResponse> getBlogTags(@a BaseRequest baseRequest);


    /**
     * Blog details come from a route named "GetBasicBlog"; the name does not say "Details".
     */
    @o_2("BlogPost/GetBasicBlog")
    p_2<BlogDetailsResponse> getBlogDetails(@a GetBlogDetailsRequest getBlogDetailsRequest);

    @o_2("BlogPost/RecentBlogs")
    p_2<BlogResponse> getBlog(@a GetBlogRequest getBlogRequest);

}
