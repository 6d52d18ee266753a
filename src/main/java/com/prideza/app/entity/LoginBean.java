/*
 * Holds a token, an int userId, userName, img, phone, imUsername and inviteesCode as read-only
 * values, filled only through reflection or deserialization.
 */
package com.prideza.app.entity;

public class LoginBean {

    /**
     * token stays null until it is assigned, so check it for null before use. userId reads 0 in
     * the same case.
     */
    private String token;
    private int userId;
    private String userName;
    private String img;
    private String phone;
    private String imUsername;
    private String inviteesCode;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public String getImUsername() {
        return imUsername;
    }

    public String getInviteesCode() {
        return inviteesCode;
    }
}
