/*
 * Response wrapping a list of provider features from its Result field, returned by getResult, or
 * null if absent.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.ProviderFeature;

import java.util.List;

public class FeatureResponse extends BaseResponse {

    private List<ProviderFeature> Result;

    public List<ProviderFeature> getResult() {
        return Result;
    }
}
