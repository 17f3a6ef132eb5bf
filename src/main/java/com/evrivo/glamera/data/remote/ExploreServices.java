package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.GetBlogRequest;
import com.evrivo.glamera.data.remote.response.BlogResponse;
import com.evrivo.glamera.data.remote.response.StoriesResponse;
import com.evrivo.glamera.data.remote.response.TrendingResponse;

import qc.p_2;

import uf.a;
import uf.f_2;
import uf.o_2;

/**
 * getTrending uses a different annotation from the other calls and takes no request body.
 */
public interface ExploreServices {
    @f_2("getTrending")
    p_2<TrendingResponse> getTrending();

    @o_2("Tag/GetStories")
    p_2<StoriesResponse> getStories(@a BaseRequest baseRequest);

    /**
     * Same path and types as BlogServices.getBlog.
     */
    @o_2("BlogPost/RecentBlogs")
    p_2<BlogResponse> getBlog(@a GetBlogRequest getBlogRequest);
}
