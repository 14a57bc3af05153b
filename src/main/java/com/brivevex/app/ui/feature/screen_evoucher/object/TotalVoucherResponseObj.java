package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

public class TotalVoucherResponseObj extends ApiObj {

    @a_2
    @c_2("data")
    private TotalVoucher data;

    /**
     * Returns the stored total object as it is. This is null if nothing has been set.
     */
    public TotalVoucher getData() {
        return data;
    }

    public void setData(TotalVoucher data) {
        this.data = data;
    }
}
