package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

public class AssignVoucherResponseObj extends ApiObj {

    @a_2
    @c_2("data")
    private AssignVoucher data;

    /**
     * Returns the stored voucher as it is. This is null if nothing has been set.
     */
    public AssignVoucher getData() {
        return data;
    }

    public void setData(AssignVoucher data) {
        this.data = data;
    }
}
