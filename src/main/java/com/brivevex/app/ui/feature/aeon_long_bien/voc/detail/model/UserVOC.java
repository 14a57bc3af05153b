/*
 * Chat entry sent by the user, with the same shape as SupportVOC: DetailVOCObject holds the
 * message and optional id, and this class holds the attachments and timestamp.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model;

import com.brivevex.app.network.longbien.models.VocTicketAttachment;

import java.util.ArrayList;

public class UserVOC extends DetailVOCObject {
    private ArrayList<VocTicketAttachment> images;
    private String timestamp;

    /**
     * With this constructor images is null, and getImages returns null until setImages runs.
     */
    public UserVOC(String message, String timestamp){
        super(message);
        this.timestamp = timestamp;
    }

    public ArrayList<VocTicketAttachment> getImages() {
        return images;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setImages(ArrayList<VocTicketAttachment> images) {
        this.images = images;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public UserVOC(String message, ArrayList<VocTicketAttachment> images, String timestamp) {
        super(message);
        this.images = images;
        this.timestamp = timestamp;
    }

    /**
     * The id reaches the parent through super(id, message), and the other constructors give none.
     */
    public UserVOC(int id, String message, ArrayList<VocTicketAttachment> images, String timestamp) {
        super(id, message);
        this.images = images;
        this.timestamp = timestamp;
    }
}
