/*
 * Chat entry from the support side: the message and optional id go to DetailVOCObject, while this
 * class keeps the attachment list and a timestamp string.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model;

import com.brivevex.app.network.longbien.models.VocTicketAttachment;

import java.util.ArrayList;

public class SupportVOC extends DetailVOCObject {
    private ArrayList<VocTicketAttachment> images;
    private String timestamp;

    /**
     * With this constructor images stays null, so getImages returns null until setImages is
     * called.
     */
    public SupportVOC(String message, String timestamp){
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

    public SupportVOC(String message, ArrayList<VocTicketAttachment> images, String timestamp) {
        super(message);
        this.images = images;
        this.timestamp = timestamp;
    }

    /**
     * Only this constructor passes an id to the parent, through super(id, message).
     */
    public SupportVOC(int id, String message, ArrayList<VocTicketAttachment> images, String timestamp) {
        super(id, message);
        this.images = images;
        this.timestamp = timestamp;
    }
}
