/*
 * Maps a loyalty answer that declares its own success, code and message fields instead of
 * extending the shared base model, with data as a list of history entries.
 */
package com.brivevex.app.network.redeem.base;

import com.brivevex.app.network.redeem.model.HistoryPointChange;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Point-transfer history of a member who joined WAON: the entries come grouped by month.
 */
public class DataPointWaOnModel {
    @SerializedName("success")
    private boolean success;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<HistoryPointChange> data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns a new empty list when data is absent, so callers can iterate without a null check.
     * Adding to that empty list does not store it in this object.
     */
    public ArrayList<HistoryPointChange> getData() {
        return data != null ? data : new ArrayList<>();
    }
}
