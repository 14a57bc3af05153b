package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model;

/**
 * One entry of a ticket chat: the server message id (0 until the server assigns one) and its
 * text.
 */
public class DetailVOCObject {
    private int id;
    private String text;

    public DetailVOCObject() {
    }

    public DetailVOCObject(String text) {
        this.text = text;
    }

    public DetailVOCObject(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }
}
