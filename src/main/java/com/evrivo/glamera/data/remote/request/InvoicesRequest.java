/*
 * Request body with an optional id and a paging flag.
 */
package com.evrivo.glamera.data.remote.request;

public class InvoicesRequest extends BaseRequest {
    private Integer Id;
    /**
     * Paging stays on unless setPagingEnabled(false) is called, and Id stays null until set.
     */
    boolean PagingEnabled=true;

    public Integer getId() {
        return Id;
    }

    public boolean isPagingEnabled() {
        return PagingEnabled;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setPagingEnabled(boolean PagingEnabled) {
        this.PagingEnabled = PagingEnabled;
    }
}
