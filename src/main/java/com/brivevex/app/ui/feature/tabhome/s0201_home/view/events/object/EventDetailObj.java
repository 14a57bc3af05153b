/*
 * Gson model of one event's detail, filled from the JSON keys named in each @SerializedName; any
 * key that is missing from the answer leaves its field null.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail of one event. start_date and end_date are read as fields; end_date may be empty for a
 * one-day event.
 */
public class EventDetailObj {
    /**
     * id is a boxed Integer, so a missing id reads as null rather than 0, and unboxing it would
     * then throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("linkurl")
    @Expose
    private String linkurl;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Holds the location codes as plain strings, null when the key is absent.
     */
    @SerializedName("location_code")
    @Expose
    private List<String> locationCode;

    /**
     * The dates have no getters and stay raw strings. A missing key gives null, which is different
     * from an empty end_date.
     */
    @SerializedName("start_date")
    @Expose
    public String start_date;

    @SerializedName("end_date")
    @Expose
    public String end_date;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<String> getLocationCode() {
        return locationCode;
    }
}
