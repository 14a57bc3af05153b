package com.brivevex.app.ui.feature.s0101_login.objects;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Login response: the ApiObj status fields plus the account data under "data".
 */
public class LoginResponseAPIObject extends ApiObj {

    @a_2
    @c_2("data")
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
