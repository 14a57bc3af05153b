/*
 * Gson envelope returned by both login endpoints: status, code and message come from ApiObj, and
 * the data object becomes userAccountData, from which the login callbacks read the token and
 * profile.
 */
package com.brivevex.app.ui.feature.s0101_login.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponseAPIObject extends ApiObj {

    @Expose
    @SerializedName("data")
    public UserAccountData userAccountData;

    public LoginResponseAPIObject() {
    }

    public UserAccountData getUserAccountData() {
        return userAccountData;
    }

    public void setUserAccountData(UserAccountData userAccountData) {
        this.userAccountData = userAccountData;
    }

}
