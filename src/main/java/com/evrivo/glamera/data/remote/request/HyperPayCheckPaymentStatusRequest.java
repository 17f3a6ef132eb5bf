/*
 * Declares no fields, so an instance carries only what BaseRequest carries.
 */
package com.evrivo.glamera.data.remote.request;

public class HyperPayCheckPaymentStatusRequest extends BaseRequest {
}
