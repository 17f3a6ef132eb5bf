/*
 * Report body filled through setters: an Id, a ReportProblemId and a free comment. Only the
 * problem id can be read back, and unset ids stay 0.
 */
package com.evrivo.glamera.data.remote.request;

public class ReportBookingRequest extends BaseRequest {
    private int Id;
    private int ReportProblemId;
    private String ReportComment;

    public void setId(int id) {
        Id = id;
    }

    public int getReportProblemId() {
        return ReportProblemId;
    }

    public void setReportProblemId(int reportProblemId) {
        ReportProblemId = reportProblemId;
    }

    public void setReportComment(String reportComment) {
        ReportComment = reportComment;
    }
}
