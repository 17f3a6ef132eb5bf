/*
 * Rating body for one booking: the client, booking and RankedAccountSetupId ids, a float RankVaue
 * and a comment. The client id can come from the constructor or from setClientId, and the
 * no-argument form leaves it at 0 until it is set.
 */
package com.evrivo.glamera.data.remote.request;

public class RateBookingRequest extends BaseRequest {
    private int ClientId;
    private int BookingId;
    private int RankedAccountSetupId;
    /**
     * A float with no range check here, so a value such as 4.5 is kept exactly as given.
     */
    private float RankVaue;
    private String Comment;

    public RateBookingRequest() {
    }

    public RateBookingRequest(int clientId) {
        ClientId = clientId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    public void setBookingId(int bookingId) {
        BookingId = bookingId;
    }

    public void setRankedAccountSetupId(int rankedAccountSetupId) {
        RankedAccountSetupId = rankedAccountSetupId;
    }

    public float getRankVaue() {
        return RankVaue;
    }

    public void setRankVaue(float rankVaue) {
        RankVaue = rankVaue;
    }

    public void setComment(String comment) {
        Comment = comment;
    }
}
