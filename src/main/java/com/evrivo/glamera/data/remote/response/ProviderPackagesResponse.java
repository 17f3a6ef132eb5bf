/*
 * Server answer listing ProviderPackage entries under Packages rather than Result, beside the
 * shared State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.ProviderPackage;
import java.util.List;

public class ProviderPackagesResponse extends BaseResponse {
    private List<ProviderPackage> Packages;

    public List<ProviderPackage> getPackages() {
        return Packages;
    }
}
