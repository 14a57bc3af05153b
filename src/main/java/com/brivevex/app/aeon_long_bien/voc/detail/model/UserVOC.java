/*
 * Holds one user-side entry of a ticket conversation: a message passed up to DetailVOCObject, a
 * timestamp string and an optional list of attachments. Only the four-argument constructor also
 * forwards an id to the parent.
 */
package com.brivevex.app.aeon_long_bien.voc.detail.model;

import com.brivevex.app.network.longbien.models.VocTicketAttachment;

import java.util.ArrayList;

public class UserVOC extends DetailVOCObject {
    private String timestamp;
    private ArrayList<VocTicketAttachment> images;

    /**
     * Leaves images null, so readers of getImages must allow for a missing list.
     */
    public UserVOC(String message, String timestamp) {
        super(message);
        this.timestamp = timestamp;
    }

    public UserVOC(String message, ArrayList<VocTicketAttachment> images, String timestamp) {
        super(message);
        // The list reference is stored as given, not copied.
        this.images = images;
        this.timestamp = timestamp;
    }

    public UserVOC(int id, String message, ArrayList<VocTicketAttachment> images, String timestamp) {
        super(id, message);
        this.images = images;
        this.timestamp = timestamp;
    }

    public ArrayList<VocTicketAttachment> getImages() {
        return images;
    }

    public void setImages(ArrayList<VocTicketAttachment> images) {
        this.images = images;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
