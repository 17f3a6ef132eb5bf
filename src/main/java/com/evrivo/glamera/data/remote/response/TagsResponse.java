/*
 * Server answer listing SearchBean entries under TrendingTags rather than Result, beside State and
 * Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.other.SearchBean;
import java.util.List;

public class TagsResponse extends BaseResponse {
    private List<SearchBean> TrendingTags;

    public List<SearchBean> getTrendingTags() {
        return TrendingTags;
    }
}
