package com.evrivo.glamera.data.remote.request;

/**
 * Base of the request bodies; sent alone where a route needs no parameters.
 */
public class BaseRequest {
}
