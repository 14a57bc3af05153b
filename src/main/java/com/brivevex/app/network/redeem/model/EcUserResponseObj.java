package com.brivevex.app.network.redeem.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of jsonfile/ec-demo-users.json: the accounts for which the online shop is switched on
 * before its launch.
 */
public class EcUserResponseObj {
    @SerializedName("data")
    private UserDemoObj userDemoObj;

    public UserDemoObj getUserDemoObj() {
        return userDemoObj != null ? userDemoObj : new UserDemoObj();
    }
}
