/*
 * A support ticket mapped by Gson, with an id, a status, a creation time, attachment strings, a
 * title and a message. Its values come only from the constructor and are read through getters.
 */
package com.brivevex.app.network.longbien.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TicketVOC {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * The attachments here are plain strings, unlike the attachment objects in MessageVOC.
     */
    @Expose
    @SerializedName("attachments")
    private ArrayList<String> attachments;

    @SerializedName("message")
    private String message;

    @SerializedName("title")
    private String title;

    public TicketVOC(int id, int status, String createdAt,
                     ArrayList<String> attachments, String title, String message) {
        this.id = id;
        this.status = status;
        this.createdAt = createdAt;
        this.attachments = attachments;
        this.title = title;
        this.message = message;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }


    public String getCreatedAt() {
        return createdAt;
    }


    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
