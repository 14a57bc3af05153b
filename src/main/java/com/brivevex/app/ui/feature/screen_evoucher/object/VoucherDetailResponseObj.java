package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

public class VoucherDetailResponseObj extends ApiObj {

    @a_2
    @c_2("data")
    private VoucherDetail data;

    /**
     * Returns the stored detail as it is. This is null if nothing has been set.
     */
    public VoucherDetail getData() {
        return data;
    }

    public void setData(VoucherDetail data) {
        this.data = data;
    }
}
