package com.brivevex.app.network.longbien.model;

import ef.a_2;
import ef.c_2;

import java.util.ArrayList;

public class TicketVOC {

    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("status")
    private int status;

    @a_2
    @c_2("created_at")
    private String createdAt;

    /**
     * Attachments here are plain strings, while MessageVOC holds VocTicketAttachment objects.
     */
    @a_2
    @c_2("attachments")
    private ArrayList<String> attachments;

    /**
     * message and title carry only the name annotation, unlike the fields above.
     */
    @c_2("message")
    private String message;

    @c_2("title")
    private String title;

    /**
     * title comes before message here, the reverse of the field order. Both are Strings, so
     * swapped arguments still compile.
     */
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
