/*
 * Server answer carrying a list of Blog entries in Result, on top of State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Blog;
import java.util.List;

public class BlogResponse extends BaseResponse {
    private List<Blog> Result;

    public List<Blog> getResult() {
        return Result;
    }
}
