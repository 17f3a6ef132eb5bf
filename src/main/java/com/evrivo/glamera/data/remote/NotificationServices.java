/*
 * Declares one Retrofit POST that fetches the client's notifications for a NotificationRequest
 * body and returns a NotificationResponse in an RxJava Single.
 */
package com.evrivo.glamera.data.remote;

import com.evrivo.glamera.data.remote.request.NotificationRequest;
import com.evrivo.glamera.data.remote.response.NotificationResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotificationServices {
    @POST("v2/ClientNotification/GetClientNotifications")
    Single<NotificationResponse> getNotification(@Body NotificationRequest notificationRequest);
}
