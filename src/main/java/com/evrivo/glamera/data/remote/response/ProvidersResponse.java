/*
 * Server answer listing Provider entries under AccountSetupBasic rather than Result, beside State
 * and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Provider;
import java.util.List;

public class ProvidersResponse extends BaseResponse {
    private List<Provider> AccountSetupBasic;

    public List<Provider> getAccountSetupBasic() {
        return AccountSetupBasic;
    }
}
