/*
 * Declares Retrofit POST calls that add or remove a provider or a service from the client's
 * favourites. Each serializes its request as the JSON body and returns the shared BaseResponse in
 * an RxJava Single.
 */
package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.DeleteProviderFromFavouriteRequest;
import com.evrivo.glamera.data.remote.request.DeleteServiceFromFavouriteRequest;
import com.evrivo.glamera.data.remote.request.SaveProviderToFavouriteRequest;
import com.evrivo.glamera.data.remote.request.SaveServiceToFavouriteRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FavouriteServices {

    /**
     * Provider favourites use the ClientFavorites path family, while services use
     * Service/AddToFavorite and Service/DeleteFromFavorite. Retrofit sends each path exactly as
     * written, including the lowercase "delete".
     */
    @POST("ClientFavorites/Create")
    Single<BaseResponse> saveProvider(@Body SaveProviderToFavouriteRequest saveProviderToFavouriteRequest);

    @POST("Service/AddToFavorite")
    Single<BaseResponse> saveService(@Body SaveServiceToFavouriteRequest saveServiceToFavouriteRequest);

    @POST("ClientFavorites/delete")
    Single<BaseResponse> deleteProvider(@Body DeleteProviderFromFavouriteRequest deleteProviderFromFavouriteRequest);

    @POST("Service/DeleteFromFavorite")
    Single<BaseResponse> deleteService(@Body DeleteServiceFromFavouriteRequest deleteServiceFromFavouriteRequest);
}
