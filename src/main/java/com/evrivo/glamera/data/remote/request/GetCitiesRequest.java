/*
 * The country name is fixed by the constructor and cannot change afterwards.
 */
package com.evrivo.glamera.data.remote.request;

/**
 * Cities of a country, named by its English name.
 */
public class GetCitiesRequest extends BaseRequest {
    private String Country;

    public GetCitiesRequest(String country) {
        Country = country;
    }
}
