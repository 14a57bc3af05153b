/*
 * Gson response model for registration whose "data" object parses into a UserDataRegister, beside
 * fields inherited from ApiObj.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponseAPIObject extends ApiObj {
    @SerializedName("data")
    @Expose
    public UserDataRegister userAccountData;

}
