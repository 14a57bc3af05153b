package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

import java.util.List;

public class VoucherListResponseObj extends ApiObj {
    @a_2
    @c_2("data")
    private List<Obj_Voucher_Item> data;

    /**
     * Returns the stored list itself, not a copy, and null if never set.
     */
    public List<Obj_Voucher_Item> getData() {
        return data;
    }

    public void setData(List<Obj_Voucher_Item> data) {
        this.data = data;
    }
}
