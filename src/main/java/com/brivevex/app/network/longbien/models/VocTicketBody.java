/*
 * A plain mutable holder for a ticket being written, with no Gson annotations, so the outgoing
 * names come from the code that reads each getter, not from this class.
 */
package com.brivevex.app.network.longbien.models;

/**
 * A new ticket as typed; CreateTicketActivity sends each field as a multipart part.
 */
public class VocTicketBody {
    private String username;
    private String mobilePhone;
    private String email;
    private String title;
    private String message;
    /**
     * Like every String field here, this stays null until its setter runs, so code building
     * request parts from it must handle null.
     */
    private String fcmToken;
    /**
     * A primitive int, so a body whose mall was never set reports 0 rather than null.
     */
    private int mallId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }
}
