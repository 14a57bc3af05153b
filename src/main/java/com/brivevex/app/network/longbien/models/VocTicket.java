/*
 * Holds one feedback ticket as Gson parses it. createdAt is kept as the server's raw text and is
 * reformatted only when getCreatedAtString is called. setStatus changes the status on the object
 * the caller holds, for example to 2 once the ticket has been closed.
 */
package com.brivevex.app.network.longbien.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A feedback (VOC) ticket. status: 1 open, 2 closed. created_at is "yyyy-MM-dd HH:mm:ss".
 */
public class VocTicket {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * created_at as "HH:mm - dd/MM/yyyy"; text that does not parse is returned as received.
     */
    public String getCreatedAtString() {
        // Returning early avoids a NullPointerException, which SimpleDateFormat.parse would throw
        // on null.
        if (createdAt == null) return null;
        try {
            // Both formatters are built on each call, so no SimpleDateFormat state is shared
            // between threads. Locale.US keeps the digits in ASCII. Example: a time part of
            // 14:05:09 comes out as text starting "14:05 - ", with the seconds dropped.
            return new SimpleDateFormat("HH:mm - dd/MM/yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdAt));
        } catch (ParseException e) {
            // parse reads only a valid leading part of the text, so input with trailing extra
            // characters is reformatted, not returned as received.
            return createdAt;
        }
    }
}
