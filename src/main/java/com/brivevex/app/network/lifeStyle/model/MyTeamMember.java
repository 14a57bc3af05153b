/*
 * Gson model of one team member, with a display name, avatar, id, footprint and a leader flag that
 * is set on the device.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyTeamMember {
    /**
     * Filled from the "full_name" key, while the getter and setter use the shorter "name".
     */
    @Expose
    @SerializedName("full_name")
    private String name;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * A boxed Integer, so it is null when "footprint" is missing.
     */
    @Expose
    @SerializedName("footprint")
    private Integer footprint;

    private boolean isLeader;

    public String getAvatar() {
        return avatar;
    }

    public Integer getFootprint() {
        return footprint;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isLeader() {
        return isLeader;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFootprint(Integer footprint) {
        this.footprint = footprint;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeader(boolean leader) {
        isLeader = leader;
    }

    public void setName(String name) {
        this.name = name;
    }
}
