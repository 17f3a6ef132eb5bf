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

import qc.p_2;

import uf.a;
import uf.o_2;

/**
 * Routes mix "V2", "v2" and unversioned prefixes. Each is sent exactly as written.
 */
public interface GeneralServices {

    @o_2("Ads/get")
    p_2<GetAdsResponse> getAds(@a GetAdsRequest getAdsRequest);

    @o_2("V2/SystemCodes/GetBasicBusinessTypes")
    p_2<BusinessTypesResponse> getBusinessTypes(@a GetBuisnessRequest getBuisnessRequest);

    @o_2("v2/Providers/GetProvidersAddresses")
    p_2<ProviderAddressResponse> getBranches(@a GetBranchRequest getBranchRequest);

    @o_2("Account/ContactUs")
    p_2<BaseResponse> contactUs(@a ContactUsRequest contactUsRequest);

    /**
     * getCountryDetails uses the same "SystemCodes/GetDetailCodes" path. The request and response
     * types are what tell them apart.
     */
    @o_2("SystemCodes/GetDetailCodes")
    p_2<AreasResponse> getAreas(@a GetAreasRequest getAreasRequest);
    @o_2("SystemCodes/GetCities")
    p_2<CitiesResponse> getCities(@a GetCitiesRequest getCitiesRequest);


    /**
     * Notification settings are saved through "client/UpdateProfileSMS".
     */
    @o_2("client/UpdateProfileSMS")
    p_2<BaseResponse> updateNotificationSettings(@a UpdateNotificationSettingsRequest updateNotificationSettingsRequest);


    /**
     * Same path as getAreas but read as CountryDetailsResponse.
     */
    @o_2("SystemCodes/GetDetailCodes")
    p_2<CountryDetailsResponse> getCountryDetails(@a CountryDetailsRequest countryDetailsRequest);


    @o_2("v2/SystemCodes/GetClassifications")
    p_2<OfferTagsResponse> getOfferTags(@a BaseRequest baseRequest);


    @o_2("v2/GlameraHome/GetResource")
    p_2<AboutResponse> getAbout(@a GetAboutRequest getAboutRequest);

    @o_2("AccountSetup/GetAppFeatures")
    p_2<FeatureResponse> getFeatures(@a BaseRequest baseRequest);

    /**
     * Records an ad action by calling "Ads/UpgradeNoOfClicks".
     */
    @o_2("Ads/UpgradeNoOfClicks")
    p_2<BaseResponse> actionOnAd(@a ActionOnAdRequest actionOnAdRequest);

    /**
     * Service tags are fetched from "Tag/GetTopTags", not from a Service route.
     */
    @o_2("Tag/GetTopTags")
    p_2<ServiceTagsResponse> getServices(@a BaseRequest baseRequest);

    @o_2("Ads/GetSliders")
    p_2<GetAdSliderResponse> getAdSlider(@a BaseRequest baseRequest);
}
