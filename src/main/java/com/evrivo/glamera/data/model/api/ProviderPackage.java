/*
 * Read-only package record with id, name, description, duration, deposit, salon and home prices,
 * image paths and its list of PackageService entries.
 */
package com.evrivo.glamera.data.model.api;

import java.util.List;

/**
 * Package of services with salon and home prices before and after its offer.
 */
public class ProviderPackage {
    private int ID;
    private String Name;
    private String Description;
    /**
     * BookingMinutes is a String here, while PackageService holds its minutes as an int. Comparing
     * or summing the two needs a parse first.
     */
    private String BookingMinutes;
    /**
     * The deposit and the prices are doubles, so totals can carry binary rounding error. For
     * example, 0.1 + 0.2 gives 0.30000000000000004, and money values may need rounding before
     * display or comparison.
     */
    private double MinDeposit;
    private double ExactSalonPrice;
    private double ExactSalonPriceAfterOffer;
    private double ExactHomePrice;
    private double ExactHomePriceAfterOffer;
    private List<String> ImagesList;
    private List<PackageService> Services;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getBookingMinutes() {
        return BookingMinutes;
    }

    public double getMinDeposit() {
        return MinDeposit;
    }

    public double getExactSalonPrice() {
        return ExactSalonPrice;
    }

    public double getExactSalonPriceAfterOffer() {
        return ExactSalonPriceAfterOffer;
    }

    public double getExactHomePrice() {
        return ExactHomePrice;
    }

    public double getExactHomePriceAfterOffer() {
        return ExactHomePriceAfterOffer;
    }

    public List<String> getImagesList() {
        return ImagesList;
    }

    public List<PackageService> getServices() {
        return Services;
    }
}
