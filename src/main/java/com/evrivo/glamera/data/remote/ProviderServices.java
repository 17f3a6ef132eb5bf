/*
 * Declares Retrofit POST calls for browsing providers: provider lists and details, working times,
 * categories with offers, offers, favourite services, service details, reviews, packages and offer
 * categories. Each call sends its request object as the JSON body and returns an RxJava Single
 * that emits the parsed reply, or an error, once subscribed. The interface keeps no state and
 * leaves call order to its callers.
 */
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

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProviderServices {


    /**
     * getProviders and getProviderDetails both parse into ProvidersResponse, so a detail lookup
     * arrives in the same response shape as the list.
     */
    @POST("v2/AccountSetup/GetBasicProviders")
    Single<ProvidersResponse> getProviders(@Body GetProvidersRequest getProvidersRequest);


    @POST("AccountSetup/GetProviderDetails")
    Single<ProvidersResponse> getProviderDetails(@Body GetProviderDetailsRequest getProviderDetailsRequest);

    @POST("AccountSetup/GetProviderWorkingData")
    Single<ProviderWorkingTimesResponse> getProviderWorkingTimes(@Body GetProviderWorkingTimesRequest getProviderWorkingTimesRequest);

    @POST("v2/Category/GlameraCategoriesAndOffers")
    Single<ProviderOffersAndCategoriesResponse> getProviderOffersAndCategories(@Body GetProviderOffersAndCategoriesRequest getProviderOffersAndCategoriesRequest);

    @POST("OffersSetting/GetAllOffers")
    Single<OffersResponse> getOffers(@Body GetOffersRequest getOffersRequest);

    /**
     * The path is the generic basic-services lookup, while the request and response types are the
     * favourites variants.
     */
    @POST("Service/GetBasicServices")
    Single<FavouriteServicesResponse> getFavouriteServices(@Body GetFavouriteServicesRequest getFavouriteServicesRequest);


    /**
     * The parameter name differs from its type, but Retrofit serializes the body by its type, so
     * the name has no effect on the request.
     */
    @POST("Service/GetDetailedService")
    Single<ServiceDetailsResponse> getServiceDetails(@Body GetServiceDetailsRequest getServiceDetailsModel);


    /**
     * Uses the same v2/Ranks path family as BookingDetailsServices.rateBooking and parses the
     * reply as ProviderReviewsResponse.
     */
    @POST("v2/Ranks/GetAccountRankDetail")
    Single<ProviderReviewsResponse> getProviderReviews(@Body GetProviderReviewsRequest getProviderReviewsRequest);

    /**
     * The path takes no path parameter, so any identifier for the package must travel inside the
     * JSON body of GetProviderPackagesRequest.
     */
    @POST("OffersSetting/GetPackageById")
    Single<ProviderPackagesResponse> getProviderPackages(@Body GetProviderPackagesRequest getProviderPackagesRequest);

    /**
     * Takes the plain BaseRequest and, like getOffers and getProviderPackages, posts under the
     * OffersSetting path.
     */
    @POST("OffersSetting/GetOfferCategories")
    Single<OfferCategoryResponse> getOffersCategory(@Body BaseRequest baseRequest);
}
