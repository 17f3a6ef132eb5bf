/*
 * Server answer whose Result is the list of BlogTag entries, alongside the shared State and
 * Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.BlogTag;
import java.util.List;

public class BlogTagsResponse extends BaseResponse {
    private List<BlogTag> Result;

    public List<BlogTag> getResult() {
        return Result;
    }
}
