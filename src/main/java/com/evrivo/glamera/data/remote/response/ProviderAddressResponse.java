/*
 * Server answer whose Result lists Branch entries, beside State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Branch;
import java.util.List;

public class ProviderAddressResponse extends BaseResponse {
    private List<Branch> Result;

    public List<Branch> getResult() {
        return Result;
    }
}
