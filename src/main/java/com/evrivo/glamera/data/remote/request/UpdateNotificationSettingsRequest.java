/*
 * Adds no fields of its own and carries only what BaseRequest holds.
 */
package com.evrivo.glamera.data.remote.request;

public class UpdateNotificationSettingsRequest extends BaseRequest {
}
