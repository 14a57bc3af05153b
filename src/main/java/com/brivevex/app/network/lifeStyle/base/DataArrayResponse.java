/*
 * Holds one page of a paged list that Gson reads from a response. The item type D is chosen by
 * whoever declares the response type.
 */
package com.brivevex.app.network.lifeStyle.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of a list: {"data": [...], "current_page", "last_page", "per_page", "total"}. */
public class DataArrayResponse<D> {

    /**
     * Null when the "data" key is missing; an empty array gives an empty list.
     */
    @SerializedName("data")
    private ArrayList<D> dataArray;

    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("last_page")
    private int lastPage;

    @SerializedName("per_page")
    private int perPage;

    /**
     * Stays 0 when the key is absent, as do the other int fields.
     */
    @SerializedName("total")
    private int total;

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<D> getDataArray() {
        return dataArray;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getTotal() {
        return total;
    }
}
