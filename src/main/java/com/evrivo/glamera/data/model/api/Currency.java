/*
 * Serializable currency record, so it can be put in an Android Bundle or Intent extra. Its name
 * has a getter and a setter; its account setup id has only a setter.
 */
package com.evrivo.glamera.data.model.api;

import java.io.Serializable;

public class Currency implements Serializable {
    private String Name;
    private int AccountSetupId;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setAccountSetupId(int accountSetupId) {
        AccountSetupId = accountSetupId;
    }
}
