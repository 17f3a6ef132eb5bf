/*
 * Session user record. Name and image path can be changed in place through setters, while
 * ClientId, UserId and Token have only getters.
 */
package com.evrivo.glamera.data.model.api;

/**
 * The signed-in user as stored in the session; a non-empty Token means logged in.
 */
public class User {
    /**
     * The two ids have different types: ClientId is an int and UserId is a String, so they cannot
     * be swapped for one another.
     */
    private int ClientId;
    private String UserId;
    private String Name;
    private String ImagePath;
    private String Token;

    public int getClientId() {
        return ClientId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getToken() {
        return Token;
    }
}
