/*
 * Blog post record with text, image, author and view-count fields, plus related provider and
 * trending lists. Helpers turn the post time into display text through DateTimeUtils.
 */
package com.evrivo.glamera.data.model.api;

import com.evrivo.glamera.data.model.other.SearchBean;
import com.evrivo.glamera.utils.DateTimeUtils;

import java.util.List;

public class Blog {

    private int AccountSetupId;

    private String Author;

    private String BlogType;

    private String BriefDescription;

    private String ContentAsHtml;

    private int Id;

    private String ImagePath;

    private String NumberOfViews;

    /**
     * Both formatting helpers parse this with the pattern yyyy-MM-dd'T'HH:mm:ss, so it must match
     * that form.
     */
    private String PostGMT;

    private String Title;

    private List<Provider> Providers;

    private List<SearchBean> Trending;

    /**
     * An int, not a boolean; getIsAdvertise returns it as stored.
     */
    private int isAdvertise;

    public int getAccountSetupId() {
        return AccountSetupId;
    }

    public String getAuthor() {
        return Author;
    }

    public String getBlogType() {
        return BlogType;
    }

    public String getBriefDescription() {
        return BriefDescription;
    }

    public String getContentAsHtml() {
        return ContentAsHtml;
    }

    /**
     * Reformats PostGMT as two-digit day, short month name and four-digit year ("dd MMM yyyy").
     * What null or mismatched input returns depends on DateTimeUtils.
     */
    public String getFormattedDate() {

        return DateTimeUtils.convertDateFormat(PostGMT, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
    }

    /**
     * Relative-time text for PostGMT, parsed with the same input pattern as getFormattedDate.
     */
    public String getFormattedTimeAgo() {

        return DateTimeUtils.getRelativeTime(PostGMT, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public int getId() {
        return Id;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public int getIsAdvertise() {
        return isAdvertise;
    }

    public String getNumberOfViews() {
        return NumberOfViews;
    }

    public String getPostGMT() {
        return PostGMT;
    }

    public List<Provider> getProviders() {
        return Providers;
    }

    public String getTitle() {
        return Title;
    }

    public List<SearchBean> getTrending() {
        return Trending;
    }

    /**
     * Providers and Trending are the only settable fields, so these lists can be attached to an
     * existing Blog.
     */
    public void setProviders(List<Provider> providers) {
        Providers = providers;
    }

    public void setTrending(List<SearchBean> trending) {
        Trending = trending;
    }
}
