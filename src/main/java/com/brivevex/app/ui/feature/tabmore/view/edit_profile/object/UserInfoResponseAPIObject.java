/*
 * Gson response model for profile updates: it adds the JSON "data" object, read as a UserProfile,
 * to the fields ApiObj already carries.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.object;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.s0101_login.objects.UserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoResponseAPIObject extends ApiObj {

    @Expose
    @SerializedName("data")
    public UserProfile userProfile;

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
