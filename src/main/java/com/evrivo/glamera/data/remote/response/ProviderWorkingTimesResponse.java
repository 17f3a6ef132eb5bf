/*
 * Server answer whose Result is a WorkingData holder with a ProviderBranch list and a WorkingTime
 * list, each read through its own getter after getResult().
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.ProviderBranch;
import com.evrivo.glamera.data.model.api.WorkingTime;
import java.util.List;

public class ProviderWorkingTimesResponse extends BaseResponse {
    private WorkingData Result;

    public WorkingData getResult() {
        return Result;
    }

    public static class WorkingData {
        private List<ProviderBranch> Branches;
        /**
         * The field shares the name WorkingTime with its element type; in a type position such as
         * List<WorkingTime> the name means the type, in an expression it means this field.
         */
        private List<WorkingTime> WorkingTime;

        public List<ProviderBranch> getBranches() {
            return Branches;
        }

        public List<WorkingTime> getWorkingTime() {
            return WorkingTime;
        }
    }
}
