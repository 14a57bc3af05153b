/*
 * Holds the user record in a registration response's "data" object, with Gson mapping each JSON
 * key onto the field named in its annotation.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDataRegister {
    @SerializedName("full_name")
    @Expose
    public String full_name;

    @SerializedName("password")
    @Expose
    public String password;

    @SerializedName("phone")
    @Expose
    public String phone;

    /**
     * A primitive int, so an absent "gender" key leaves 0.
     */
    @SerializedName("gender")
    @Expose
    public int gender;

    @SerializedName("birthday")
    @Expose
    public String birthday;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("address")
    @Expose
    public String address;

    /**
     * Read from the key "accesstoken", which has no underscore, though the field name has one.
     */
    @SerializedName("accesstoken")
    @Expose
    public String access_token;
}
