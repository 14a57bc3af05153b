package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a team challenge ranking: the team and its members' summed points.
 */
public class MelveRoRanking {
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("team")
    @Expose
    private GroupModel team;

    public Integer getTeamId() {
        return teamId;
    }

    public Integer getTotal() {
        return total;
    }

    public GroupModel getTeam() {
        return team;
    }
}
