package com.brivevex.app.network.redeem.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The data block of a loyalty list response: one page of items, its paging, and for purchase
 * transactions the totals over the whole filtered range.
 */
public class DataArrayPointSystemResponse<T> {
    @SerializedName("data")
    private List<T> data;
    @SerializedName("pagination")
    private Pagination pagination;
    @SerializedName("total_transaction")
    private Double totalTransaction;
    @SerializedName("total_amount")
    private Double totalAmount;
    @SerializedName("total_tenant")
    private Double totalTenant;
    @SerializedName("total_point")
    private Double totalPoint;

    public List<T> getData() {
        return data != null ? data : new ArrayList<>();
    }

    public Pagination getPagination() {
        return pagination;
    }

    public Double getTotalTransaction() {
        return totalTransaction;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Double getTotalTenant() {
        return totalTenant;
    }

    public Double getTotalPoint() {
        return totalPoint;
    }
}
