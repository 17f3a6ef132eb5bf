/*
 * Carries a booking status change: which booking, the new status, and for a cancellation a reason
 * id, a free-text comment and a class type. Only the reason id can be read back; every other field
 * is write-only here.
 */
package com.evrivo.glamera.data.remote.request;

public class UpdateBookingStatusRequest extends BaseRequest {
    private int Id;
    private int BookingStatus;
    /**
     * An int, so it stays 0 when setCancellationReasonId is never called.
     */
    private int CancellationReasonId;
    private String CancellationComment;
    private String ClassType;

    public void setId(int id) {
        Id = id;
    }

    public void setBookingStatus(int bookingStatus) {
        BookingStatus = bookingStatus;
    }

    public int getCancellationReasonId() {
        return CancellationReasonId;
    }

    public void setCancellationReasonId(int cancellationReasonId) {
        CancellationReasonId = cancellationReasonId;
    }

    public void setCancellationComment(String cancellationComment) {
        CancellationComment = cancellationComment;
    }

    public void setClassType(String classType) {
        ClassType = classType;
    }
}
