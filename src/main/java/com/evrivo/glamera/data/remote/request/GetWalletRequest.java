/*
 * Wallet query body with a paging flag, a first-page flag and a client id, all three fixed by the
 * constructor and never changed afterwards.
 */
package com.evrivo.glamera.data.remote.request;

public class GetWalletRequest extends BaseRequest {
    private boolean PagingEnabled;
    private boolean IsFirstPage;
    private int ClientId;

    public GetWalletRequest(boolean pagingEnabled, boolean isFirstPage, int clientId) {
        PagingEnabled = pagingEnabled;
        IsFirstPage = isFirstPage;
        ClientId = clientId;
    }
}
