/*
 * Mutable bean that groups a provider with its review list and overall review summary. Each part
 * has its own setter, so parts can be filled one at a time, and any part not yet set reads back as
 * null.
 */
package com.evrivo.glamera.data.model.other;

import com.evrivo.glamera.data.model.api.OverallProviderReviews;
import com.evrivo.glamera.data.model.api.Provider;
import com.evrivo.glamera.data.model.api.ProviderReview;
import java.util.List;

/**
 * Provider details with its reviews and rating summary, loaded together.
 */
public class ProviderBasicInfo {
    private Provider provider;
    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * the getter.
     */
    private List<ProviderReview> providerReviews;
    private OverallProviderReviews overallProviderReview;

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public List<ProviderReview> getProviderReviews() {
        return providerReviews;
    }

    public void setProviderReviews(List<ProviderReview> providerReviews) {
        this.providerReviews = providerReviews;
    }

    public OverallProviderReviews getOverallProviderReview() {
        return overallProviderReview;
    }

    public void setOverallProviderReview(OverallProviderReviews overallProviderReview) {
        this.overallProviderReview = overallProviderReview;
    }
}
