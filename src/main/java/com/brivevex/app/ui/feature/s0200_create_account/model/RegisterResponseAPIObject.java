/*
 * Adds to the ApiObj base the "data" object of the register response, parsed into
 * UserDataRegister.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponseAPIObject extends ApiObj {

    @SerializedName("data")
    @Expose
    public UserDataRegister userAccountData;

}
