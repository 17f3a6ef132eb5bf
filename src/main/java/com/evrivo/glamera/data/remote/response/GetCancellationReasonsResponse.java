/*
 * Server answer listing CancellationReason entries in Result, next to the State and Message every
 * answer carries.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.CancellationReason;
import java.util.List;

public class GetCancellationReasonsResponse extends BaseResponse {
    private List<CancellationReason> Result;

    public List<CancellationReason> getResult() {
        return Result;
    }
}
