/*
 * Pairs a list of Provider entries, held under the name AccountSetupBasic, with a list of Service
 * entries. Both lists start null and are set and read through plain accessors.
 */
package com.evrivo.glamera.data.model.other;

import com.evrivo.glamera.data.model.api.Provider;
import com.evrivo.glamera.data.model.api.Service;
import java.util.List;

public class ServiceAndProviders {
    private List<Provider> AccountSetupBasic;
    private List<Service> Services;

    public List<Provider> getAccountSetupBasic() {
        return AccountSetupBasic;
    }

    public void setAccountSetupBasic(List<Provider> accountSetupBasic) {
        AccountSetupBasic = accountSetupBasic;
    }

    public List<Service> getServices() {
        return Services;
    }

    public void setServices(List<Service> services) {
        Services = services;
    }
}
