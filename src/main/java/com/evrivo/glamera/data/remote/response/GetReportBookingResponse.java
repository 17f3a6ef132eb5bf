/*
 * Server answer whose Result lists ReportBookingReasons entries, next to the State and Message
 * every answer carries.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.ReportBookingReasons;
import java.util.List;

public class GetReportBookingResponse extends BaseResponse {
    private List<ReportBookingReasons> Result;

    public List<ReportBookingReasons> getResult() {
        return Result;
    }
}
