/*
 * Holds a business type filter and paging settings for a branch request, and only the type id can
 * be read back.
 */
package com.evrivo.glamera.data.remote.request;

public class GetBranchRequest extends BaseRequest {

    private Integer BusinessTypeId;
    /**
     * These primitive fields stay 0 or false when their setters are never called.
     */
    private int PageNumber;
    private int PageSize;
    private boolean PagingEnabled;

    /**
     * Reads the same field as getBusinessTypeId, which is null until set.
     */
    public Integer getBuisnessTypeId() {
        return BusinessTypeId;
    }

    public Integer getBusinessTypeId() {
        return BusinessTypeId;
    }

    public void setBusinessTypeId(Integer businessTypeId) {
        BusinessTypeId = businessTypeId;
    }

    public void setPageNumber(int pageNumber) {
        PageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        PagingEnabled = pagingEnabled;
    }
}
