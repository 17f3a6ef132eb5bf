package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.DeleteProviderFromFavouriteRequest;
import com.evrivo.glamera.data.remote.request.DeleteServiceFromFavouriteRequest;
import com.evrivo.glamera.data.remote.request.SaveProviderToFavouriteRequest;
import com.evrivo.glamera.data.remote.request.SaveServiceToFavouriteRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;

import qc.p_2;

import uf.a;
import uf.o_2;

/**
 * Providers use "ClientFavorites" routes, while services use "Service" routes. Deletes use
 * lowercase "delete" in one and "DeleteFromFavorite" in the other.
 */
public interface FavouriteServices {

    @o_2("ClientFavorites/Create")
    p_2<BaseResponse> saveProvider(@a SaveProviderToFavouriteRequest saveProviderToFavouriteRequest);

    @o_2("Service/AddToFavorite")
    p_2<BaseResponse> saveService(@a SaveServiceToFavouriteRequest saveServiceToFavouriteRequest);

    @o_2("ClientFavorites/delete")
    p_2<BaseResponse> deleteProvider(@a DeleteProviderFromFavouriteRequest deleteProviderFromFavouriteRequest);

    @o_2("Service/DeleteFromFavorite")
    p_2<BaseResponse> deleteService(@a DeleteServiceFromFavouriteRequest deleteServiceFromFavouriteRequest);
}
