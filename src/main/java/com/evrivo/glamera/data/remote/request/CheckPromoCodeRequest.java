/*
 * Body for checking a promo code: the code, the AccountsetupId and CompannyId values, the amount,
 * the client id, the service ids and VisibleApp. All values come through setters, and only the
 * code can be read back.
 */
package com.evrivo.glamera.data.remote.request;

import java.util.List;

public class CheckPromoCodeRequest extends BaseRequest {
    private String Promocode;
    private int AccountsetupId;
    private double Amount;
    private int ClientId;
    private int CompannyId;
    /**
     * The list is stored by reference, and if it is never set it stays null rather than empty.
     */
    private List<Integer> ServiceIds;
    private int VisibleApp;

    public String getPromocode() {
        return Promocode;
    }

    public void setPromocode(String promocode) {
        Promocode = promocode;
    }

    public void setAccountsetupId(int accountsetupId) {
        AccountsetupId = accountsetupId;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    public void setCompannyId(int compannyId) {
        CompannyId = compannyId;
    }

    public void setServiceIds(List<Integer> serviceIds) {
        ServiceIds = serviceIds;
    }

    public void setVisibleApp(int visibleApp) {
        VisibleApp = visibleApp;
    }
}
