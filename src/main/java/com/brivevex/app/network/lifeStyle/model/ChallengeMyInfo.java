package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as a challenge sees it; birthday is null until the profile holds one.
 */
public class ChallengeMyInfo {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("birthday")
    @Expose
    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public int getId() {
        return id;
    }
}
