/*
 * Holds one provider's details as a Serializable model: location, pricing and tax settings,
 * ratings, images, working time, employees and features. Most fields have only a getter and are
 * never assigned in this class, so their values come from whatever fills the object. Only the
 * default currency, favorite flag and sales tax rate can be changed through setters. A few getters
 * derive a value instead of returning a field: the view count is formatted through CommonUtils,
 * the main image is picked from the image list, and the prices hint is checked for content.
 */
package com.evrivo.glamera.data.model.api;

import com.evrivo.glamera.utils.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class Provider implements Serializable
{
    public Currency getDefaultCurrency() {
        return DefaultCurrency;
    }

    public void setDefaultCurrency(Currency defaultCurrency) {
        DefaultCurrency = defaultCurrency;
    }

    Currency DefaultCurrency;

    public String getPricesHint() {
        return PricesHint;
    }

    String PricesHint;

    boolean Favorite;
    String Address;
    /**
     * Returned by getOfferPercentage; no other member here reads it.
     */
    String offer_na;
    boolean HasOffer;
    String NumberOfViews;
    String AddedDate;

    public List<Image> getAccountImages() {
        return AccountImages;
    }

    List<Image>AccountImages;
    public WorkingTime getWorkingTime() {
        return WorkingTime;
    }

    WorkingTime WorkingTime;
    List<Employee>EmployeeList;

    public String getAddedDate() {
        return AddedDate;
    }

    public String getRankScore() {
        return RankScore;
    }

    String RankScore;

    public String getRanksCount() {
        return RanksCount;
    }

    String RanksCount;
    double Latitude;
    double Longitude;
    String DeliveryFees;
    /**
     * An int rather than a boolean; getAcceptPaymentOnline returns the raw number without mapping
     * it to true or false.
     */
    int AcceptPaymentOnline;
    double MinAcceptedOrderValue;
    int CompanyId;
    int CityId;
    List<ProviderFeature> Features;
    boolean AllowDeposit;
    int NoOfDigitsToRound;
    boolean PriceIncludeTax;
    String url;

    public boolean isHasFlashSale() {
        return HasFlashSale;
    }

    boolean HasFlashSale;

    public boolean isAllowDeposit() {
        return AllowDeposit;
    }

    public int getNoOfDigitsToRound() {
        return NoOfDigitsToRound;
    }

    public boolean isPriceIncludeTax() {
        return PriceIncludeTax;
    }

    public int getSalesTaxRate() {
        return SalesTaxRate;
    }
    int SalesTaxRate;
    public String getDeliveryFees() {
        return DeliveryFees;
    }
    public int getAcceptPaymentOnline() {
        return AcceptPaymentOnline;
    }
    public double getMinAcceptedOrderValue() {
        return MinAcceptedOrderValue;
    }
    public int getCompanyId() {
        return CompanyId;
    }

    public List<ProviderFeature> getFeatures() {
        return Features;
    }
    String GoogleMapsLink;
    String Image;
    public String getAddress() {
        return Address;
    }

    public String getOfferPercentage() {
        return offer_na;
    }

    public boolean isHasOffer() {
        return HasOffer;
    }

    /**
     * Null or empty text gives "0" without parsing. Otherwise the text must be a whole number,
     * because Long.parseLong throws NumberFormatException on input such as "12.5" or "abc". For
     * example, "1500" is parsed to 1500 and passed to CommonUtils.formatCount, and its result is
     * returned.
     */
    public String getNumberOfViewsFormatted() {
        if(NumberOfViews != null && !NumberOfViews.isEmpty())
            return CommonUtils.formatCount(Long.parseLong(NumberOfViews));
        else
            return "0";
    }

    int Id;
    String Name;
    String SharingDeepLink;

    public int getRankingCity() {
        return RankingCity;
    }

    int RankingCity;
    public boolean isFavorite() {
        return Favorite;
    }

    public void setFavorite(boolean favorite) {
        Favorite = favorite;
    }

    public int getId() {
        return Id;
    }

    /**
     * Returns the Name field; there is no separate site name field.
     */
    public String getSiteName() {
        return Name;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getImage() {
        return Image;
    }

    public int getCityId() {
        return CityId;
    }

    public boolean isOpen() {
        return IsOpen;
    }


    public String getGoogleMapsLink() {
        return GoogleMapsLink;
    }

    boolean IsOpen;

    public String getUrl() {
        return url;
    }

    public String getSharingDeepLink() {
        return SharingDeepLink;
    }

    public List<Employee> getEmployeeList() {
        return EmployeeList;
    }

    /**
     * Scans AccountImages in order and returns the path of the first image whose MainFlag is set,
     * so with two flagged images the earlier one wins. A null or empty list, or a list with no
     * flagged image, yields an empty string rather than null.
     */
    public String getProviderMainImage()
    {
        if(AccountImages != null && !AccountImages.isEmpty())
        {
            for(Image image : AccountImages)
            {
                if(image.MainFlag)
                    return image.getImagePath();
            }
        }
       return "";
    }

    /**
     * True only when PricesHint is non-null and has at least one character, so a hint made of a
     * single space still counts.
     */
    public boolean havePricesHint()
    {
        return PricesHint != null && !PricesHint.isEmpty();
    }

    public void setSalesTaxRate(int salesTaxRate) {
        SalesTaxRate = salesTaxRate;
    }
}
