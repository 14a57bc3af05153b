/*
 * Wraps a response whose data key is an array of Obj_Voucher_Item.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherListResponseObj extends ApiObj {
    @Expose
    @SerializedName("data")
    private List<Obj_Voucher_Item> data;

    /**
     * Null, not an empty list, when data is absent or null; an empty array gives an empty list.
     */
    public List<Obj_Voucher_Item> getData() {
        return data;
    }

    public void setData(List<Obj_Voucher_Item> data) {
        this.data = data;
    }
}
