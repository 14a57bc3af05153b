/*
 * Gson model for the account data returned by registration, with every field marked @Expose.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDataRegister {

    @SerializedName("full_name")
    @Expose
    public String full_name;
    @SerializedName("gender")
    @Expose
    public int gender;
    @SerializedName("birthday")
    @Expose
    public String birthday;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("password")
    @Expose
    public String password;
    /**
     * The JSON key is "accesstoken" with no underscore, unlike the Java field name; renaming the
     * key string breaks the mapping.
     */
    @SerializedName("accesstoken")
    @Expose
    public String access_token;
}
