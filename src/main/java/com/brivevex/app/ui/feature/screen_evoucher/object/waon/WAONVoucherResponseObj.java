/*
 * Response for a voucher list request: extends ApiObj and adds the WAONVoucher list from data and
 * the paging block from pagination. Either one stays null if its key is absent, so check for null
 * before iterating or reading paging values.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object.waon;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WAONVoucherResponseObj extends ApiObj {
    @SerializedName("pagination")
    @Expose
    private WAONVoucherPagination pagination;

    @SerializedName("data")
    @Expose
    private List<WAONVoucher> data;

    public List<WAONVoucher> getData() {
        return data;
    }

    public WAONVoucherPagination getPagination() {
        return pagination;
    }

    public void setData(List<WAONVoucher> data) {
        this.data = data;
    }

    public void setPagination(WAONVoucherPagination pagination) {
        this.pagination = pagination;
    }
}
