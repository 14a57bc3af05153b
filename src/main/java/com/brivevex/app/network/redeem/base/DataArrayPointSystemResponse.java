package com.brivevex.app.network.redeem.base;

import com.brivevex.app.network.redeem.model.Templates;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The data block of a loyalty list response: one page of items, its paging, and for purchase
 * transactions the totals over the whole filtered range; for member-card notices the message
 * templates and the unread count.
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
    @SerializedName("templates")
    private Templates templates;
    @SerializedName("total_unread_notification")
    private Double totalUnreadNotification;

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

    public Templates getTemplates() {
        return templates;
    }

    public Double getTotalUnreadNotification() {
        return totalUnreadNotification;
    }
}
