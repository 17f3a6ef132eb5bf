package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.NotificationRequest;
import com.evrivo.glamera.data.remote.response.NotificationResponse;

import qc.p_2;

import uf.a;
import uf.o_2;

/**
 * This interface has a single route for the client's notifications.
 */
public interface NotificationServices {
    @o_2("v2/ClientNotification/GetClientNotifications")
    p_2<NotificationResponse> getNotification(@a NotificationRequest notificationRequest);
}
