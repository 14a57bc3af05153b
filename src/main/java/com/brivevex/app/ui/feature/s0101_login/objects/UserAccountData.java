package com.brivevex.app.ui.feature.s0101_login.objects;

import com.google.gson.annotations.SerializedName;

/** The "data" of a login answer: the access token, the account type and the profile. */
public class UserAccountData {

    @SerializedName("access_token")
    public String accessToken;

    /** "temporary" for an account that must change its password before it can be used. */
    @SerializedName("type_account")
    public String type_account;

    @SerializedName("profile")
    public UserProfile profile;

    public String getAccessToken() {
        return accessToken;
    }

    public UserProfile getProfile() {
        return profile;
    }
}
