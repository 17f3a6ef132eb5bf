/*
 * Bundles the branches, ads, offers, about-app details, business types, most-selling services and
 * provider features into one object. Each getter returns exactly the reference its setter stored,
 * with no copy or default. An entry that was never set therefore reads back as null, not as an
 * empty list.
 */
package com.evrivo.glamera.data.model.other;

import com.evrivo.glamera.data.model.api.AboutApp;
import com.evrivo.glamera.data.model.api.Ad;
import com.evrivo.glamera.data.model.api.Branch;
import com.evrivo.glamera.data.model.api.BusinessType;
import com.evrivo.glamera.data.model.api.Offer;
import com.evrivo.glamera.data.model.api.ProviderFeature;
import com.evrivo.glamera.data.model.api.Service;

import java.util.List;

public class HomeData {
    /**
     * Every field here starts as null, so code that iterates one of these lists has to check for
     * null first.
     */
    private List<Branch> branches;
    private List<Ad> ads;
    private List<Offer> offers;
    /**
     * aboutApp is the only single object here; every other field is a list.
     */
    private AboutApp aboutApp;
    private List<BusinessType> businessTypes;
    private List<Service> mostSellingServices;
    private List<ProviderFeature> providerFeatures;

    public AboutApp getAboutApp() {
        return aboutApp;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public List<Branch> getBranches() {
        return branches;
    }

    public List<BusinessType> getBusinessTypes() {
        return businessTypes;
    }

    public List<Service> getMostSellingServices() {
        return mostSellingServices;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public List<ProviderFeature> getProviderFeatures() {
        return providerFeatures;
    }

    public void setAboutApp(AboutApp aboutApp) {
        this.aboutApp = aboutApp;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public void setBusinessTypes(List<BusinessType> businessTypes) {
        this.businessTypes = businessTypes;
    }

    /**
     * Stores the list as given, so later changes the caller makes to that list show through
     * getMostSellingServices.
     */
    public void setMostSellingServices(List<Service> mostSellingServices) {
        this.mostSellingServices = mostSellingServices;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public void setProviderFeatures(List<ProviderFeature> providerFeatures) {
        this.providerFeatures = providerFeatures;
    }
}
