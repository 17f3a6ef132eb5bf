/*
 * Server answer whose Result lists sort options as SearchBean entries, beside State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.other.SearchBean;
import java.util.List;

public class SortByOptionsResponse extends BaseResponse {
    private List<SearchBean> Result;

    public List<SearchBean> getResult() {
        return Result;
    }
}
