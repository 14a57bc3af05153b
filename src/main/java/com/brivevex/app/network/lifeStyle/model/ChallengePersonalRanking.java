/*
 * Holds one row of a personal ranking: the counted total and a nested user with name and avatar.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a personal challenge ranking: the user and the points (steps) counted.
 */
public class ChallengePersonalRanking {
    /**
     * An Integer, so it is null when "total" is missing.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("user")
    @Expose
    private User user;

    public Integer getTotal() {
        return total;
    }

    public User getUser() {
        return user;
    }

    /**
     * Static, so Gson can create it without an outer ChallengePersonalRanking instance.
     */
    public static class User {
        @SerializedName("full_name")
        @Expose
        private String fullName;
        @SerializedName("avatar")
        @Expose
        private String avatar;

        public String getFullName() {
            return fullName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
