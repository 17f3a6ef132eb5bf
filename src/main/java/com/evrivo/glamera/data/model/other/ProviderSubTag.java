/*
 * Describes one priced item tied to a provider, with title, description, duration text, price and
 * offer price, offer and package flags, images and any package services, plus a selection flag.
 * The fields are package-private, so ProviderSubTag$$Parcelable in the same package reads and
 * writes them directly, bypassing the getters and setters. Only getSingleImage computes anything;
 * every other member stores or returns one field.
 */
package com.evrivo.glamera.data.model.other;

import com.evrivo.glamera.data.model.api.PackageService;

import java.util.List;

public class ProviderSubTag {
    /**
     * Adding, removing or retyping a field here requires matching edits to both the write order
     * and the read order in ProviderSubTag$$Parcelable. Otherwise later fields are read from the
     * wrong bytes.
     */
    String title, description, currency, providerName, duration, offerTitle;
    /**
     * isSelected is carried through parceling like the other flags, so a selection survives being
     * passed in a Parcel.
     */
    boolean isOffer, isSelected, isServiceHaveOffer, isPackage;
    double price, newPriceAfterOffer, minimumDeposit;
    int id, bookingServiceId, providerID, offerID, offerSettingID;
    /**
     * Parceling keeps a null images list distinct from an empty one, but getSingleImage treats
     * both the same way.
     */
    List<String> images;
    List<PackageService> packageServices;

    public int getBookingServiceId() {
        return bookingServiceId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public double getMinimumDeposit() {
        return minimumDeposit;
    }

    public double getNewPriceAfterOffer() {
        return newPriceAfterOffer;
    }

    public int getOfferID() {
        return offerID;
    }

    public int getOfferSettingID() {
        return offerSettingID;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public List<PackageService> getPackageServices() {
        return packageServices;
    }

    public double getPrice() {
        return price;
    }

    public int getProviderID() {
        return providerID;
    }

    public String getProviderName() {
        return providerName;
    }
    /**
     * Returns the first image, or an empty string when images is null or empty. A list whose first
     * entry is null still yields null.
     */
    public String getSingleImage() {
        if(images==null||images.isEmpty())
            return "";
        return images.get(0);
    }
    public String getTitle() {
        return title;
    }

    public boolean isOffer() {
        return isOffer;
    }

    public boolean isPackage() {
        return isPackage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isServiceHaveOffer() {
        return isServiceHaveOffer;
    }

    public void setBookingServiceId(int bookingServiceId) {
        this.bookingServiceId = bookingServiceId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Null is accepted, and getSingleImage then returns an empty string.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsOffer(boolean isOffer) {
        this.isOffer = isOffer;
    }

    public void setIsPackage(boolean isPackage) {
        this.isPackage = isPackage;
    }

    public void setIsServiceHaveOffer(boolean isServiceHaveOffer) {
        this.isServiceHaveOffer = isServiceHaveOffer;
    }

    public void setMinimumDeposit(double minimumDeposit) {
        this.minimumDeposit = minimumDeposit;
    }

    public void setNewPriceAfterOffer(double newPriceAfterOffer) {
        this.newPriceAfterOffer = newPriceAfterOffer;
    }

    public void setOfferID(int offerID) {
        this.offerID = offerID;
    }

    public void setOfferSettingID(int offerSettingID) {
        this.offerSettingID = offerSettingID;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public void setPackageServices(List<PackageService> packageServices) {
        this.packageServices = packageServices;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
