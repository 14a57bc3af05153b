/*
 * Wraps a response whose data key holds a single AssignVoucher, on top of what ApiObj already
 * carries.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignVoucherResponseObj extends ApiObj {

    @Expose
    @SerializedName("data")
    private AssignVoucher data;

    /**
     * Returns null when the response had no data key or a null one.
     */
    public AssignVoucher getData() {
        return data;
    }

    public void setData(AssignVoucher data) {
        this.data = data;
    }
}
