/*
 * Server answer whose Result is a TagList; the ServiceTag entries sit one level down and are read
 * through getResult().getList().
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.ServiceTag;
import java.util.List;

public class ServiceTagsResponse extends BaseResponse {
    private TagList Result;

    public TagList getResult() {
        return Result;
    }

    public static class TagList {
        private List<ServiceTag> List;

        public List<ServiceTag> getList() {
            return List;
        }
    }
}
