/*
 * Bean for one tab: a title, an int type and its list of ProviderSubTag entries, all filled
 * through setters.
 */
package com.evrivo.glamera.data.model.other;

import java.util.List;

/**
 * A tab of the provider screen (offers, packages or a service category) with its lines.
 */
public class ProviderTag {
    private int tagID;
    private String title;
    /**
     * The type is a bare int with no checks here; any value is stored as given, including 0 when
     * it was never set.
     */
    private int type;
    private List<ProviderSubTag> subTags;

    public void setTagID(int tagID) {
        this.tagID = tagID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ProviderSubTag> getSubTags() {
        return subTags;
    }

    public void setSubTags(List<ProviderSubTag> subTags) {
        this.subTags = subTags;
    }
}
