/*
 * Holds two lists of SearchBean sort choices, one for services and one for providers, so both
 * travel in one object. Each list starts null until its setter runs.
 */
package com.evrivo.glamera.data.model.other;

import java.util.List;

public class SortByOptions {
    private List<SearchBean> serviceSortOptions;
    private List<SearchBean> providerSortOptions;

    public List<SearchBean> getServiceSortOptions() {
        return serviceSortOptions;
    }

    public void setServiceSortOptions(List<SearchBean> serviceSortOptions) {
        this.serviceSortOptions = serviceSortOptions;
    }

    public List<SearchBean> getProviderSortOptions() {
        return providerSortOptions;
    }

    public void setProviderSortOptions(List<SearchBean> providerSortOptions) {
        this.providerSortOptions = providerSortOptions;
    }
}
