/*
 * Gson response model whose "data" object parses into a ListProvin holding Tinh entries, beside
 * fields inherited from ApiObj.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressResponseAPIObject extends ApiObj {
    @SerializedName("data")
    @Expose
    public ListProvin provins;

}
