/*
 * Server answer carrying a list of CountryDetails under DetailCodes rather than Result, plus the
 * inherited State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.CountryDetails;
import java.util.List;

public class CountryDetailsResponse extends BaseResponse {
    private List<CountryDetails> DetailCodes;

    public List<CountryDetails> getDetailCodes() {
        return DetailCodes;
    }
}
