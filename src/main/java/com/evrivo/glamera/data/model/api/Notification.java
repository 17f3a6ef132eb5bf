/*
 * Notification record with title, message, image, read flag and IDs for an account and a booking;
 * its date getter gives relative-time text.
 */
package com.evrivo.glamera.data.model.api;

import com.evrivo.glamera.utils.DateTimeUtils;

public class Notification {

    /**
     * Plain ints, so a BookingId that was never set reads as 0.
     */
    private int AccountSetupId, Id, BookingId;

    public int getBookingId() {
        return BookingId;
    }

    private String AddedDate, Message, Title, Image;

    private boolean IsRead;

    public int getAccountSetupId() {
        return AccountSetupId;
    }

    public int getId() {
        return Id;
    }

    public String getAddedDate() {
        return AddedDate;
    }

    public String getImage() {
        return Image;
    }

    public String getMessage() {
        return Message;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isRead() {
        return IsRead;
    }

    /**
     * Returns the relative time of AddedDate, parsed with yyyy-MM-dd'T'HH:mm:ss, rather than a
     * fixed-format date.
     */
    public String getDateFormatted() {

        return DateTimeUtils.getRelativeTime(AddedDate, "yyyy-MM-dd'T'HH:mm:ss");
    }
}
