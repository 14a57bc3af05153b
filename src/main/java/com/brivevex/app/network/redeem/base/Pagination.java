package com.brivevex.app.network.redeem.base;

import com.google.gson.annotations.SerializedName;

/**
 * Paging block of a loyalty list response: total items, page size, current and last page.
 */
public class Pagination {
    @SerializedName("total")
    private int total;
    @SerializedName("per_page")
    private int per_page;
    @SerializedName("current_page")
    private int current_page;
    @SerializedName("last_page")
    private int last_page;

    public int getTotal() {
        return total;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }
}
