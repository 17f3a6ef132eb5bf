/*
 * Server answer holding one Service in Result, beside State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Service;

public class ServiceDetailsResponse extends BaseResponse {
    private Service Result;

    public Service getResult() {
        return Result;
    }
}
