/*
 * Server answer whose Result is an OffersAndCategories holder with two separate lists,
 * ProviderOffer entries and ServiceCategory entries; reach either through getResult() first, since
 * neither list sits directly on the response.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.ProviderOffer;
import com.evrivo.glamera.data.model.api.ServiceCategory;
import java.util.List;

public class ProviderOffersAndCategoriesResponse extends BaseResponse {
    private OffersAndCategories Result;

    public OffersAndCategories getResult() {
        return Result;
    }

    public static class OffersAndCategories {
        private List<ProviderOffer> Offers;
        private List<ServiceCategory> ServiceCategories;

        public List<ProviderOffer> getOffers() {
            return Offers;
        }

        public List<ServiceCategory> getServiceCategories() {
            return ServiceCategories;
        }
    }
}
