/*
 * Holds one challenge team as Gson reads it; used inside MelveRoRanking rows as well as on its
 * own.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team of a team challenge.
 */
public class GroupModel {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Kept exactly as sent, with no URL built from it here.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * An int, so a missing key gives 0 members, not null.
     */
    @SerializedName("members_quantity")
    @Expose
    private int membersQuantity;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getMembersQuantity() {
        return membersQuantity;
    }
}
