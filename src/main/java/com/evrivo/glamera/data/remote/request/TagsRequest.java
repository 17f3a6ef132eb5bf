/*
 * Paging body set through setters; if they are never called, PageSize stays 0 and PagingEnabled
 * stays false.
 */
package com.evrivo.glamera.data.remote.request;

public class TagsRequest extends BaseRequest {
    private int PageSize;
    private boolean PagingEnabled;

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        PagingEnabled = pagingEnabled;
    }
}
