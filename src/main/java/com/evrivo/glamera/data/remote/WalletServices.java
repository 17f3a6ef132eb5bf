package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.GetWalletRequest;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;

import qc.p_2;

import uf.a;
import uf.o_2;

public interface WalletServices {

    /**
     * Despite the method name, this posts to the wallet Get endpoint with the request as body.
     */
    @o_2("ClientWallet/Get")
    p_2<GetWalletResponse> getWalletHistory(@a GetWalletRequest request);
}
