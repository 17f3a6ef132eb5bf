package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.AddNewAddressRequest;
import com.evrivo.glamera.data.remote.request.DeleteAddressRequest;
import com.evrivo.glamera.data.remote.request.GetUserAddressesRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.UserAddressesResponse;

import qc.p_2;

import uf.a;
import uf.o_2;

/**
 * Each path string must match the server route exactly, including its case.
 */
public interface AddressesServices {

    /**
     * Every call takes a request object as its single argument.
     */
    @o_2("ClientAddress/Get")
    p_2<UserAddressesResponse> getUserAddresses(@a GetUserAddressesRequest getUserAddressesRequest);

    @o_2("ClientAddress/Delete")
    p_2<BaseResponse> deleteAddress(@a DeleteAddressRequest deleteAddressRequest);

    @o_2("ClientAddress/Create")
    p_2<BaseResponse> addNewAddress(@a AddNewAddressRequest addNewAddressRequest);
}
