/*
 * Server answer whose Result wraps a Stories holder; the Provider entries sit one level down, so
 * read getResult().getProviderStories().
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Provider;
import java.util.List;

public class StoriesResponse extends BaseResponse {
    private Stories Result;

    public Stories getResult() {
        return Result;
    }

    public static class Stories {
        private List<Provider> ProviderStories;

        public List<Provider> getProviderStories() {
            return ProviderStories;
        }
    }
}
