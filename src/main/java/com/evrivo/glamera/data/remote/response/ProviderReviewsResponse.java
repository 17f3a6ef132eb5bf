/*
 * Server answer with the review list in ClientComments and an OverallProviderReviews summary in
 * RankingSummary, each read separately and both beside State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.OverallProviderReviews;
import com.evrivo.glamera.data.model.api.ProviderReview;
import java.util.List;

/**
 * Reviews of a provider; AllowRank tells whether the client may add one.
 */
public class ProviderReviewsResponse extends BaseResponse {
    private List<ProviderReview> ClientComments;
    private OverallProviderReviews RankingSummary;
    /**
     * A boolean field, so it reads false whenever nothing sets it.
     */
    private boolean AllowRank;

    public List<ProviderReview> getClientComments() {
        return ClientComments;
    }

    public OverallProviderReviews getRankingSummary() {
        return RankingSummary;
    }

    public boolean isAllowRank() {
        return AllowRank;
    }
}
