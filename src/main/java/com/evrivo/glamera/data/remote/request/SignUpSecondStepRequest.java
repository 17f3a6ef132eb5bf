/*
 * Declares no fields, so it carries only what BaseRequest carries.
 */
package com.evrivo.glamera.data.remote.request;

public class SignUpSecondStepRequest extends BaseRequest {
}
