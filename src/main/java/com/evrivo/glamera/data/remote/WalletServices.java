/*
 * Retrofit endpoint that POSTs a wallet request and emits the decoded wallet history once through
 * an RxJava Single.
 */
package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.GetWalletRequest;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WalletServices {

    @POST("ClientWallet/Get")
    Single<GetWalletResponse> getWalletHistory(@Body GetWalletRequest request);
}
