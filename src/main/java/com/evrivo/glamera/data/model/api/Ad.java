/*
 * Read-only advertisement record. Its ids tie it to a provider, an account setup or a related
 * item. The image, video, link and url fields give what to show and what a tap opens, and a
 * message and promo code may come with it.
 */
package com.evrivo.glamera.data.model.api;

/**
 * An advertisement shown in the sliders and pop-ups. AdType tells what a tap opens, for example
 * 1 opens the provider of RelatedItemId.
 */
public class Ad {
    private int AdID;
    private int AdType;
    private int RelatedItemId;
    private int AccountSetupId;
    /**
     * DoneInHome is an int, not a boolean, so callers compare it against a number rather than
     * testing it directly.
     */
    private int DoneInHome;
    private String ImagePath;
    private String VideoPath;
    private String Link;
    private String Url;
    private String Message;
    private String PromoCode;

    public int getAdID() {
        return AdID;
    }

    public int getAdType() {
        return AdType;
    }

    public int getRelatedItemId() {
        return RelatedItemId;
    }

    public int getAccountSetupId() {
        return AccountSetupId;
    }

    public int getDoneInHome() {
        return DoneInHome;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public String getLink() {
        return Link;
    }

    public String getUrl() {
        return Url;
    }

    public String getMessage() {
        return Message;
    }

    public String getPromoCode() {
        return PromoCode;
    }
}
