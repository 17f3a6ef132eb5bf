/*
 * Slot query body filled entirely through setters: AccountSetupId, ClientId, EmployeeId and a
 * DateFrom string. Unset ids stay 0 and DateFrom stays null.
 */
package com.evrivo.glamera.data.remote.request;

public class GetBookingTimeSlotsRequest extends BaseRequest {
    private int AccountSetupId;
    private int ClientId;
    private int EmployeeId;
    private String DateFrom;

    public void setAccountSetupId(int accountSetupId) {
        AccountSetupId = accountSetupId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public void setDateFrom(String dateFrom) {
        DateFrom = dateFrom;
    }
}
