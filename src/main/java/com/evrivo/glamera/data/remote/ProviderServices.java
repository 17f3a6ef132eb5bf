package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.GetFavouriteServicesRequest;
import com.evrivo.glamera.data.remote.request.GetOffersRequest;
import com.evrivo.glamera.data.remote.request.GetProviderDetailsRequest;
import com.evrivo.glamera.data.remote.request.GetProviderOffersAndCategoriesRequest;
import com.evrivo.glamera.data.remote.request.GetProviderPackagesRequest;
import com.evrivo.glamera.data.remote.request.GetProviderReviewsRequest;
import com.evrivo.glamera.data.remote.request.GetProviderWorkingTimesRequest;
import com.evrivo.glamera.data.remote.request.GetProvidersRequest;
import com.evrivo.glamera.data.remote.request.GetServiceDetailsRequest;
import com.evrivo.glamera.data.remote.response.FavouriteServicesResponse;
import com.evrivo.glamera.data.remote.response.OfferCategoryResponse;
import com.evrivo.glamera.data.remote.response.OffersResponse;
import com.evrivo.glamera.data.remote.response.ProviderOffersAndCategoriesResponse;
import com.evrivo.glamera.data.remote.response.ProviderPackagesResponse;
import com.evrivo.glamera.data.remote.response.ProviderReviewsResponse;
import com.evrivo.glamera.data.remote.response.ProviderWorkingTimesResponse;
import com.evrivo.glamera.data.remote.response.ProvidersResponse;
import com.evrivo.glamera.data.remote.response.ServiceDetailsResponse;

import qc.p_2;

import uf.a;
import uf.o_2;

/**
 * getProviders and getProviderDetails both return ProvidersResponse, so details arrive in the
 * list-shaped response.
 */
public interface ProviderServices {


    @o_2("v2/AccountSetup/GetBasicProviders")
    p_2<ProvidersResponse> getProviders(@a GetProvidersRequest getProvidersRequest);


    /**
     * Unlike getProviders, this path has no "v2/" prefix.
     */
    @o_2("AccountSetup/GetProviderDetails")
    p_2<ProvidersResponse> getProviderDetails(@a GetProviderDetailsRequest getProviderDetailsRequest);

    @o_2("AccountSetup/GetProviderWorkingData")
    p_2<ProviderWorkingTimesResponse> getProviderWorkingTimes(@a GetProviderWorkingTimesRequest getProviderWorkingTimesRequest);

    @o_2("v2/Category/GlameraCategoriesAndOffers")
    p_2<ProviderOffersAndCategoriesResponse> getProviderOffersAndCategories(@a GetProviderOffersAndCategoriesRequest getProviderOffersAndCategoriesRequest);

    @o_2("OffersSetting/GetAllOffers")
    p_2<OffersResponse> getOffers(@a GetOffersRequest getOffersRequest);

    /**
     * Favourite services are read from "Service/GetBasicServices". The request type is what
     * selects favourites.
     */
    @o_2("Service/GetBasicServices")
    p_2<FavouriteServicesResponse> getFavouriteServices(@a GetFavouriteServicesRequest getFavouriteServicesRequest);


    @o_2("Service/GetDetailedService")
    p_2<ServiceDetailsResponse> getServiceDetails(@a GetServiceDetailsRequest getServiceDetailsModel);


    /**
     * Reviews come from the ranks route "v2/Ranks/GetAccountRankDetail".
     */
    @o_2("v2/Ranks/GetAccountRankDetail")
    p_2<ProviderReviewsResponse> getProviderReviews(@a GetProviderReviewsRequest getProviderReviewsRequest);

    /**
     * Packages are fetched by the "OffersSetting/GetPackageById" route.
     */
    @o_2("OffersSetting/GetPackageById")
    p_2<ProviderPackagesResponse> getProviderPackages(@a GetProviderPackagesRequest getProviderPackagesRequest);

    /**
     * Offer categories need only the base request.
     */
    @o_2("OffersSetting/GetOfferCategories")
    p_2<OfferCategoryResponse> getOffersCategory(@a BaseRequest baseRequest);
}
