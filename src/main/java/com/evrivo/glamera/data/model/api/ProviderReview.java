/*
 * Holds one client review of a provider and turns its stored timestamp into a display date.
 */
package com.evrivo.glamera.data.model.api;

import com.evrivo.glamera.utils.DateTimeUtils;

public class ProviderReview
{
    private int ClientId;
    private String ClientImageUrl;
    private String ClientName;
    private String Comment;

    public float getRankVaue() {
        return RankVaue;
    }

    private float RankVaue;
    private String AddedDate;

    public int getClientId() {
        return ClientId;
    }

    public String getClientImageUrl() {
        return ClientImageUrl;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getComment() {
        return Comment;
    }

    /**
     * Passes AddedDate to DateTimeUtils with a date-and-time input pattern and a day, short month,
     * year output pattern, so the time of day is dropped.
     */
    public String getDateFormatted() {
        return DateTimeUtils.convertDateFormat(AddedDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
    }
}
