/*
 * Plain holder for a push message's fields: numeric ids and flags plus title, body, image and url
 * strings. Every field is filled through its setter one at a time. Unset ints read 0 and unset
 * strings read null.
 */
package com.evrivo.glamera.data.model.other;

/**
 * Content of a data push message.
 */
public class PushNotification {
    /**
     * Field names start with a capital letter as they stand, while the getters and setters use the
     * usual names that start in lowercase.
     */
    private int Id;
    private int ProviderID;
    /**
     * DoneInHome is an int, not a boolean, so it can carry more than two values.
     */
    private int DoneInHome;
    private int NotificationType;
    private String Title;
    private String Body;
    private String Image;
    private String Url;
    private String BusinessTypeName;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getProviderID() {
        return ProviderID;
    }

    public void setProviderID(int providerID) {
        ProviderID = providerID;
    }

    public int getDoneInHome() {
        return DoneInHome;
    }

    public void setDoneInHome(int doneInHome) {
        DoneInHome = doneInHome;
    }

    public int getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(int notificationType) {
        NotificationType = notificationType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setBusinessTypeName(String businessTypeName) {
        BusinessTypeName = businessTypeName;
    }
}
