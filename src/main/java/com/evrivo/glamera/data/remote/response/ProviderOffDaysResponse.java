/*
 * Server answer whose Result is a plain list of Integer day numbers, beside State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import java.util.List;

/**
 * Weekly off days of a provider, 0 = Sunday ... 6 = Saturday.
 */
public class ProviderOffDaysResponse extends BaseResponse {
    private List<Integer> Result;

    public List<Integer> getResult() {
        return Result;
    }
}
