/*
 * Response carrying a list of Area entries under DetailCodes, exposed through getResult.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Area;

import java.util.List;

public class AreasResponse extends BaseResponse {

    private List<Area> DetailCodes;

    /**
     * Null when the reply has no DetailCodes key.
     */
    public List<Area> getResult() {
        return DetailCodes;
    }


}
