/*
 * Read-only country row holding an int id, a name and two String field values. All four come back
 * through plain getters, with no setters or checks.
 */
package com.evrivo.glamera.data.model.api;

/**
 * Country row of the detail codes: FieldOneValue is the country name code, FieldTwoValue the dial
 * code.
 */
public class CountryDetails {
    private int Id;
    private String Name;
    private String FieldOneValue;
    private String FieldTwoValue;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getFieldOneValue() {
        return FieldOneValue;
    }

    public String getFieldTwoValue() {
        return FieldTwoValue;
    }
}
