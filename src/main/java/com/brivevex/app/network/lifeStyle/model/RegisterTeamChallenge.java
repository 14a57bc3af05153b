package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's team in a team challenge and its approval status.
 */
public class RegisterTeamChallenge {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("status")
    @Expose
    private int status;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
