/*
 * Wraps the text of one ticket message so Gson sends it under the key content; it stays null until
 * setContent is called.
 */
package com.brivevex.app.network.longbien.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST api/tickets/{id}/messages.
 */
public class VOCMessageRequest {
    @SerializedName("content")
    @Expose
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
