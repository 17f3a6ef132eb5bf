/*
 * Offer query body. The two-argument constructor sets paging, and the category and type come
 * through setters. If it is built with the no-argument form, paging stays off and PageSize stays
 * 0.
 */
package com.evrivo.glamera.data.remote.request;

public class GetOffersRequest extends BaseRequest {
    private boolean PagingEnabled;
    private int PageSize;
    private int OfferCategoryId;
    private int OfferType;

    public GetOffersRequest() {
    }

    public GetOffersRequest(boolean pagingEnabled, int pageSize) {
        PagingEnabled = pagingEnabled;
        PageSize = pageSize;
    }

    public void setOfferCategoryId(int offerCategoryId) {
        OfferCategoryId = offerCategoryId;
    }

    public void setOfferType(int offerType) {
        OfferType = offerType;
    }
}
