/*
 * Offer record that pairs a description, image and percentage with the salon name and the account
 * setup id it belongs to. OfferPercentage is a String, not a number, so any arithmetic on it needs
 * a parse first. DoneInHome is an int while IsPackage is a boolean.
 */
package com.evrivo.glamera.data.model.api;

public class Offer {
    private int Id;
    private int AccountSetupId;
    private String Desc;
    private int DoneInHome;
    private String Image;
    private String OfferPercentage;
    private String SalonName;
    private boolean IsPackage;

    public int getId() {
        return Id;
    }

    public int getAccountSetupId() {
        return AccountSetupId;
    }

    public String getDesc() {
        return Desc;
    }

    public int getDoneInHome() {
        return DoneInHome;
    }

    public String getImage() {
        return Image;
    }

    public String getOfferPercentage() {
        return OfferPercentage;
    }

    public String getSalonName() {
        return SalonName;
    }

    public boolean isPackage() {
        return IsPackage;
    }
}
