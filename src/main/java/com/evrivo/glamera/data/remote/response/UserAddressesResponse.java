/*
 * Server answer listing UserAddress entries under ClientAddresses rather than Result, beside the
 * shared State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.UserAddress;
import java.util.List;

public class UserAddressesResponse extends BaseResponse {
    private List<UserAddress> ClientAddresses;

    public List<UserAddress> getClientAddresses() {
        return ClientAddresses;
    }
}
