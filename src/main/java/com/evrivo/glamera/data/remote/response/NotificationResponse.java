/*
 * Server answer whose Result lists Notification entries, beside the State and Message from
 * BaseResponse.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Notification;
import java.util.List;

public class NotificationResponse extends BaseResponse {
    private List<Notification> Result;

    public List<Notification> getResult() {
        return Result;
    }
}
