/*
 * Provider lookup body. ClientId is fixed by the constructor, while Id and CompanyId are set
 * afterwards, and only Id can be read back.
 */
package com.evrivo.glamera.data.remote.request;

public class GetProviderDetailsRequest extends BaseRequest {
    private int ClientId;
    private int Id;
    private int CompanyId;

    public GetProviderDetailsRequest(int clientId) {
        ClientId = clientId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }
}
