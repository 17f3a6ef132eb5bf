/*
 * Server answer listing Employee entries under Employees rather than Result, beside the shared
 * State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Employee;
import java.util.List;

public class ProviderEmployeesResponse extends BaseResponse {
    private List<Employee> Employees;

    public List<Employee> getEmployees() {
        return Employees;
    }
}
