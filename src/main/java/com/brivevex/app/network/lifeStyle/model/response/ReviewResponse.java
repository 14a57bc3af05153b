/*
 * Carries one fan-club review as Gson maps it from the server's JSON: author, store, rating, text,
 * moderation state, favourite count and attachments. Most fields are fixed once parsed. Only the
 * favourite count, the favourited flag and the hidden flag have setters, which lets a caller
 * update those on the object it already holds without fetching the review again.
 */
package com.brivevex.app.network.lifeStyle.model.response;

import com.brivevex.app.network.lifeStyle.model.Attachments;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

/**
 * A fan-club review. status: 0 pending, 1 approved, 2 rejected (comment holds the reason);
 * hidden and is_favorited are 0/1 flags; created_at is read by the client's date format.
 */
public class ReviewResponse {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("customer_id")
    @Expose
    private int customer_id;
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * store_id and the nested store object come from separate keys. store is null when the JSON
     * carries no store object, even if store_id is set.
     */
    @SerializedName("store_id")
    @Expose
    private int store_id;
    @SerializedName("store")
    @Expose
    private StoreResponse store;
    @SerializedName("rating")
    @Expose
    private int rating;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("hidden")
    @Expose
    private int hidden;
    @SerializedName("favorites")
    @Expose
    private int favorites;
    /**
     * is_favorited is an int flag, not a boolean, so callers test it against 1 rather than using
     * it directly as a condition.
     */
    @SerializedName("is_favorited")
    @Expose
    private int is_favorited;
    @SerializedName("created_at")
    @Expose
    private Date created_at;
    /**
     * Stays null, not empty, when the key is absent, because getAttachments returns the field
     * unchanged.
     */
    @SerializedName("attachments")
    @Expose
    private ArrayList<Attachments> attachments;

    public int getId() {
        return id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStore_id() {
        return store_id;
    }

    public StoreResponse getStore() {
        return store;
    }

    public int getRating() {
        return rating;
    }

    public String getContent() {
        return content;
    }

    public String getComment() {
        return comment;
    }

    public int getStatus() {
        return status;
    }

    public int getHidden() {
        return hidden;
    }

    public int getFavorites() {
        return favorites;
    }

    /**
     * Changes only this local copy. The count and the is_favorited flag are independent fields, so
     * a caller toggling a favourite has to update both to keep them consistent.
     */
    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getIs_favorited() {
        return is_favorited;
    }

    public void setIs_favorited(int is_favorited) {
        this.is_favorited = is_favorited;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public ArrayList<Attachments> getAttachments() {
        return attachments;
    }

    /**
     * Like the favourite setters, this alters only the in-memory object; nothing in this class
     * sends the change to the server.
     */
    public void setHidden(int hidden) {
        this.hidden = hidden;
    }
}
