/*
 * Bean that bundles a provider's packages, offers and service categories. Each list is set
 * separately and stored by reference, and a list that was never set reads back as null rather than
 * empty.
 */
package com.evrivo.glamera.data.model.other;

import com.evrivo.glamera.data.model.api.ProviderOffer;
import com.evrivo.glamera.data.model.api.ProviderPackage;
import com.evrivo.glamera.data.model.api.ServiceCategory;
import java.util.List;

/**
 * Packages, offers and service categories of a provider, loaded together.
 */
public class ProviderData {
    /**
     * All three lists start null, so callers should check for null before iterating.
     */
    private List<ProviderPackage> packages;
    private List<ProviderOffer> offers;
    private List<ServiceCategory> serviceCategories;

    public List<ProviderPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<ProviderPackage> packages) {
        this.packages = packages;
    }

    public List<ProviderOffer> getOffers() {
        return offers;
    }

    public void setOffers(List<ProviderOffer> offers) {
        this.offers = offers;
    }

    public List<ServiceCategory> getServiceCategories() {
        return serviceCategories;
    }

    public void setServiceCategories(List<ServiceCategory> serviceCategories) {
        this.serviceCategories = serviceCategories;
    }
}
