/*
 * Declares Retrofit POST calls for app-wide lookups and small actions: ads and sliders, business
 * types, provider branches, cities, areas, country details, offer tags, top service tags, an about
 * resource, app features, the contact form, notification settings and ad-click counting. Each call
 * sends its request object as the JSON body and returns an RxJava Single, and several of the
 * lookups take the plain BaseRequest.
 */
package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.ActionOnAdRequest;
import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.ContactUsRequest;
import com.evrivo.glamera.data.remote.request.CountryDetailsRequest;
import com.evrivo.glamera.data.remote.request.GetAboutRequest;
import com.evrivo.glamera.data.remote.request.GetAdsRequest;
import com.evrivo.glamera.data.remote.request.GetAreasRequest;
import com.evrivo.glamera.data.remote.request.GetBranchRequest;
import com.evrivo.glamera.data.remote.request.GetBuisnessRequest;
import com.evrivo.glamera.data.remote.request.GetCitiesRequest;
import com.evrivo.glamera.data.remote.request.UpdateNotificationSettingsRequest;
import com.evrivo.glamera.data.remote.response.AboutResponse;
import com.evrivo.glamera.data.remote.response.AreasResponse;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.BusinessTypesResponse;
import com.evrivo.glamera.data.remote.response.CitiesResponse;
import com.evrivo.glamera.data.remote.response.CountryDetailsResponse;
import com.evrivo.glamera.data.remote.response.FeatureResponse;
import com.evrivo.glamera.data.remote.response.GetAdSliderResponse;
import com.evrivo.glamera.data.remote.response.GetAdsResponse;
import com.evrivo.glamera.data.remote.response.OfferTagsResponse;
import com.evrivo.glamera.data.remote.response.ProviderAddressResponse;
import com.evrivo.glamera.data.remote.response.ServiceTagsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GeneralServices {

    @POST("Ads/get")
    Single<GetAdsResponse> getAds(@Body GetAdsRequest getAdsRequest);

    /**
     * This path starts with an uppercase V2 while the others use v2. Retrofit sends paths exactly
     * as written, so the case matters wherever the server matches paths case-sensitively.
     */
    @POST("V2/SystemCodes/GetBasicBusinessTypes")
    Single<BusinessTypesResponse> getBusinessTypes(@Body GetBuisnessRequest getBuisnessRequest);

    /**
     * Takes a GetBranchRequest, posts to the providers-addresses path and parses the reply as
     * ProviderAddressResponse.
     */
    @POST("v2/Providers/GetProvidersAddresses")
    Single<ProviderAddressResponse> getBranches(@Body GetBranchRequest getBranchRequest);

    @POST("Account/ContactUs")
    Single<BaseResponse> contactUs(@Body ContactUsRequest contactUsRequest);

    /**
     * getAreas and getCountryDetails post to the same SystemCodes/GetDetailCodes path with
     * different request types. The reply is parsed as AreasResponse or as CountryDetailsResponse
     * depending on which method is called.
     */
    @POST("SystemCodes/GetDetailCodes")
    Single<AreasResponse> getAreas(@Body GetAreasRequest getAreasRequest);
    @POST("SystemCodes/GetCities")
    Single<CitiesResponse> getCities(@Body GetCitiesRequest getCitiesRequest);


    @POST("client/UpdateProfileSMS")
    Single<BaseResponse> updateNotificationSettings(@Body UpdateNotificationSettingsRequest updateNotificationSettingsRequest);


    @POST("SystemCodes/GetDetailCodes")
    Single<CountryDetailsResponse> getCountryDetails(@Body CountryDetailsRequest countryDetailsRequest);


    @POST("v2/SystemCodes/GetClassifications")
    Single<OfferTagsResponse> getOfferTags(@Body BaseRequest baseRequest);


    @POST("v2/GlameraHome/GetResource")
    Single<AboutResponse> getAbout(@Body GetAboutRequest getAboutRequest);

    @POST("AccountSetup/GetAppFeatures")
    Single<FeatureResponse> getFeatures(@Body BaseRequest baseRequest);

    /**
     * Posts an ActionOnAdRequest to the click-count path and receives only a BaseResponse.
     */
    @POST("Ads/UpgradeNoOfClicks")
    Single<BaseResponse> actionOnAd(@Body ActionOnAdRequest actionOnAdRequest);

    /**
     * Returns the top tags as a ServiceTagsResponse. SearchData stores its list of ServiceTag in
     * the services field.
     */
    @POST("Tag/GetTopTags")
    Single<ServiceTagsResponse> getServices(@Body BaseRequest baseRequest);

    /**
     * Sliders come from Ads/GetSliders with a plain BaseRequest, separate from getAds, which takes
     * a GetAdsRequest.
     */
    @POST("Ads/GetSliders")
    Single<GetAdSliderResponse> getAdSlider(@Body BaseRequest baseRequest);
}
