/*
 * Declares Retrofit POST calls to fetch, delete and create a client's saved addresses, each
 * serializing its request object as the JSON body. Each returns an RxJava Single that emits the
 * parsed response once or signals an error, and the request is sent only on subscription.
 */
package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.AddNewAddressRequest;
import com.evrivo.glamera.data.remote.request.DeleteAddressRequest;
import com.evrivo.glamera.data.remote.request.GetUserAddressesRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.UserAddressesResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressesServices {

    @POST("ClientAddress/Get")
    Single<UserAddressesResponse> getUserAddresses(@Body GetUserAddressesRequest getUserAddressesRequest);

    @POST("ClientAddress/Delete")
    Single<BaseResponse> deleteAddress(@Body DeleteAddressRequest deleteAddressRequest);

    @POST("ClientAddress/Create")
    Single<BaseResponse> addNewAddress(@Body AddNewAddressRequest addNewAddressRequest);
}
