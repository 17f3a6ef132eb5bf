/*
 * Holds one search suggestion with an id, a display name, an icon path and a type, which Gson can
 * fill from the JSON keys Id, NameEn, NameAr and ImagePath, or which the constructors and setters
 * can set. getName picks the name to show. Equality and hashing look at the id alone, so two beans
 * with the same id count as one in sets and maps, whatever their names.
 */
package com.evrivo.glamera.data.model.other;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class SearchBean implements Serializable {

    @SerializedName("Id")
    private Integer id;

    @SerializedName("NameEn")
    private String nameEn;

    @SerializedName("NameAr")
    private String nameAr;

    /**
     * Has no SerializedName, so Gson maps it to the JSON key "name". When it is non-null it takes
     * precedence over both localized names in getName.
     */
    private String name;

    @SerializedName("ImagePath")
    private String iconPath;

    /**
     * Gson reads and writes this under the key "Type". Only the four-argument constructor or a
     * setter sets it, so it can stay null.
     */
    private Integer Type;

    public SearchBean(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public SearchBean(Integer id, String name, String iconPath) {
        this.id = id;
        this.name = name;
        this.iconPath = iconPath;
    }

    public SearchBean(Integer id, String name, String iconPath, int type) {
        this.id = id;
        this.name = name;
        this.iconPath = iconPath;
        Type = type;
    }

    /**
     * Returns the name given via a constructor or setName when set; otherwise nameAr only when
     * the default locale language is "ar", and any other language gets nameEn. The value is read
     * on every call, so a locale change takes effect at once.
     */
    public String getName() {
        if (name != null)
            return name;
        if (Locale.getDefault().getLanguage().equals("ar"))
            return nameAr;
        else
            return nameEn;
    }

    /**
     * Overload resolution happens at compile time, so an int argument picks this method and an
     * Integer argument picks the one below.
     */
    public void setType(int type) {
        Type = type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Integer type) {
        Type = type;
    }

    public Integer getId() {
        return id;
    }

    public String getIconPath() {
        return iconPath;
    }

    public Integer getType() {
        return Type;
    }

    /**
     * Compares only id with Objects.equals, so two beans whose ids are both null are equal. The
     * exact getClass check keeps a subclass instance unequal to a SearchBean.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SearchBean that = (SearchBean) obj;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id to stay consistent with equals. For example, a null id gives
        // Objects.hash(null) = 31 * 1 + 0 = 31.
        return Objects.hash(id);
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }
}
