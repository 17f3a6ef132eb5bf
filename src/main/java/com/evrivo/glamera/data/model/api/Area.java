/*
 * Area record with codes, IDs, int flags, names in two languages and a selection flag; the name
 * getters never return null.
 */
package com.evrivo.glamera.data.model.api;

import java.util.Locale;

public class Area {

    private String Code;

    private String FieldOneValue;

    private String FieldThreeValue;

    private int Id;

    private int IsActive;

    private int IsDeleted;

    private int MasterCodeId;

    private String Name;

    private String NameCultureVariant;

    private int ParentId;

    private boolean isSelected;

    public String getCode() {
        return Code;
    }

    public String getFieldOneValue() {
        return FieldOneValue;
    }

    public String getFieldThreeValue() {
        return FieldThreeValue;
    }

    public int getId() {
        return Id;
    }

    public int getIsActive() {
        return IsActive;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    public int getMasterCodeId() {
        return MasterCodeId;
    }

    public String getNameAr() {
        return NameCultureVariant == null ? "" : NameCultureVariant;
    }

    public String getNameEn() {
        return Name == null ? "" : Name;
    }

    /**
     * Picks NameCultureVariant when the default locale's language is "ar" and Name otherwise,
     * turning null into "". Under an English locale with Name null, it returns "". The locale is
     * read on every call, so the result follows a locale change.
     */
    public String getNameLocalized() {

        boolean isArabic = Locale.getDefault().getLanguage().equals("ar");

        return isArabic ? NameCultureVariant != null ? NameCultureVariant : "" :
                Name != null ? Name : "";
    }

    public int getParentId() {
        return ParentId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The only setter; the other fields keep whatever reflection assigned, or their defaults.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
