/*
 * Describes one bookable service with its salon and home prices, offer state, ratings, duration
 * and images. Fields are read through getters; only the currency name, favorite flag and home
 * value can be changed. A few getters add fallbacks: the duration picks between booking and
 * processing minutes, the employee name never comes back null, and the image list is rebuilt as
 * plain paths on each call.
 */
package com.evrivo.glamera.data.model.api;

import java.util.ArrayList;
import java.util.List;

public class Service
{
    private int Id;
    private String Name;
    private String NameEn;
    private String NameAr;
    private int CurrencyId;
    private String CurrencyName;
    private String Address;
    private double HomePrice;
    private double HomePriceAfterDiscount;
    private String EmployeeName;
    private double MinDeposit;

    private int AccountSetupId;
    private String ImagePath;
    private double CurrentPrice;
    private double PriceAfterDiscount;
    private int OffersSettingId;
    private int RanksCount;
    private float RankScore;
    private String BookingMinutes;
    private String ProcessingMinutes;
    private int DoneInHome;
    private boolean Favorite;
    private boolean HasOffer;
    private String SiteName;
    private int BookingServiceId;
    private String Description;

    public boolean isFavorite() {
        return Favorite;
    }

    public boolean isHasOffer() {
        return HasOffer;
    }

    public int getCurrencyId() {
        return CurrencyId;
    }

    public String getAddress() {
        return Address;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }


    public int getAccountSetupId() {
        return AccountSetupId;
    }

    private String Image;

    /**
     * Returns ImagePath, the same value as getImagePath.
     */
    public String getImage() {
        return ImagePath;
    }

    public List<Image> getServiceImages() {
        return ServiceImages;
    }

    private  List<Image> ServiceImages;

    /**
     * Builds a new list on each call by copying the ImagePath field of every ServiceImages element
     * in order. A null or empty ServiceImages gives an empty list, never null, and changing the
     * returned list does not touch ServiceImages.
     */
    public List<String> getImagesList()
    {
        List<String>images = new ArrayList<>();
        if(ServiceImages != null && !ServiceImages.isEmpty()) {
            for (Image image : ServiceImages) {
                images.add(image.ImagePath);
            }
        }
       return images;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public int getBookingServiceId() {
        return BookingServiceId;
    }

    public int getOffersSettingId() {
        return OffersSettingId;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    /**
     * Salon price before any offer; getExactSalonPriceAfterOffer gives the discounted one, and the
     * home pair below follows the same split.
     */
    public double getExactSalonPrice() {
        return CurrentPrice;
    }

    public double getExactSalonPriceAfterOffer() {
        return PriceAfterDiscount;
    }

    public double getExactHomePrice() {
        return HomePrice;
    }

    public double getExactHomePriceAfterOffer() {
        return HomePriceAfterDiscount;
    }

    public double getMinDeposit() {
        return MinDeposit;
    }

    /**
     * Returns the same OffersSettingId as getOffersSettingId.
     */
    public int getOfferSettingsID() {
        return OffersSettingId;
    }

    public int getRanksCount() {
        return RanksCount;
    }

    public float getRankScore() {
        return RankScore;
    }

    public void setFavorite(boolean favorite) {
        Favorite = favorite;
    }

    /**
     * Prefers BookingMinutes, falls back to ProcessingMinutes, and otherwise returns "0". An empty
     * string counts as missing, so BookingMinutes "" with ProcessingMinutes "30" gives "30".
     * Unlike getBookingMinutes, this never returns null.
     */
    public String getMinutes() {

        if(BookingMinutes != null && !BookingMinutes.isEmpty())
            return BookingMinutes;
        else if(ProcessingMinutes != null && !ProcessingMinutes.isEmpty())
            return ProcessingMinutes;
        else
            return "0";
    }

    /**
     * Maps a null EmployeeName to an empty string, so callers never receive null.
     */
    public String getEmployeeName() {
        return EmployeeName != null ? EmployeeName : "";
    }

    public int getDoneInHome() {
        return DoneInHome;
    }

    public void setDoneInHome(int doneInHome) {
        DoneInHome = doneInHome;
    }

    public String getBookingMinutes() {
        return BookingMinutes;
    }

    public String getDescription() {
        return Description;
    }

    public String getSiteName() {
        return SiteName;
    }

}
