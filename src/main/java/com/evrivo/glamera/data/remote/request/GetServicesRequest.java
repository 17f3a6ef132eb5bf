/*
 * Service list body filled through setters; if they are never called, PagingEnabled stays false
 * and SortBy stays 0.
 */
package com.evrivo.glamera.data.remote.request;

public class GetServicesRequest extends BaseRequest {
    private boolean PagingEnabled;
    private int SortBy;

    public void setPagingEnabled(boolean pagingEnabled) {
        PagingEnabled = pagingEnabled;
    }

    public void setSortBy(int sortBy) {
        SortBy = sortBy;
    }
}
