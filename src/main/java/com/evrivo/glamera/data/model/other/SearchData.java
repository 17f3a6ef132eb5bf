/*
 * Groups three lists a search screen can draw on: business types, service tags and areas. The
 * fields are plain, with getters and setters. The setters store the reference they are given and
 * the getters return it, so callers share the same list objects, and a list that was never set
 * stays null.
 */
package com.evrivo.glamera.data.model.other;

import com.evrivo.glamera.data.model.api.Area;
import com.evrivo.glamera.data.model.api.BusinessType;
import com.evrivo.glamera.data.model.api.ServiceTag;

import java.util.List;

public class SearchData {

    private List<BusinessType> businessTypes;
    private List<ServiceTag> services;
    private List<Area> areas;

    public List<BusinessType> getBusinessTypes() {
        return businessTypes;
    }

    public List<ServiceTag> getServices() {
        return services;
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void setBusinessTypes(List<BusinessType> businessTypes) {
        this.businessTypes = businessTypes;
    }

    public void setServices(List<ServiceTag> services) {
        this.services = services;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }
}
