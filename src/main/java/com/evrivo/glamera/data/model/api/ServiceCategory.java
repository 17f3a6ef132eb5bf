/*
 * Service category: an int id, a name and the list of Service items it holds, all read-only.
 */
package com.evrivo.glamera.data.model.api;

import java.util.List;

public class ServiceCategory {
    private int Id;
    private String Name;
    private List<Service> Services;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<Service> getServices() {
        return Services;
    }
}
