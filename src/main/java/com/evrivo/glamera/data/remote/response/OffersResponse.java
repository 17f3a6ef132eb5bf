/*
 * Server answer whose Result is an OfferList; the offers sit one level down in BasicOfferList, so
 * read getResult().getBasicOfferList().
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Offer;
import java.util.List;

public class OffersResponse extends BaseResponse {
    private OfferList Result;

    public OfferList getResult() {
        return Result;
    }

    public static class OfferList {
        private List<Offer> BasicOfferList;

        public List<Offer> getBasicOfferList() {
            return BasicOfferList;
        }
    }
}
