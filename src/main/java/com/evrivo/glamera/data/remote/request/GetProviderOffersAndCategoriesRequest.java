/*
 * Page query body for one AccountSetupId, with page number, offer category and page size all fixed
 * by the constructor in that argument order.
 */
package com.evrivo.glamera.data.remote.request;

public class GetProviderOffersAndCategoriesRequest extends BaseRequest {
    private int AccountSetupId;
    private int PageNumber;
    private int OfferCategoryId;
    private int PageSize;

    public GetProviderOffersAndCategoriesRequest(int accountSetupId, int pageNumber, int offerCategoryId, int pageSize) {
        AccountSetupId = accountSetupId;
        PageNumber = pageNumber;
        OfferCategoryId = offerCategoryId;
        PageSize = pageSize;
    }
}
