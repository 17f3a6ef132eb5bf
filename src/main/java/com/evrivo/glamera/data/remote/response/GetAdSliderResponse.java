/*
 * Server answer whose Result is a list of Ad entries, beside State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Ad;
import java.util.List;

public class GetAdSliderResponse extends BaseResponse {
    private List<Ad> Result;

    public List<Ad> getResult() {
        return Result;
    }
}
