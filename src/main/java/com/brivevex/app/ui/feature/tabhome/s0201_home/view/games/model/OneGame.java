package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One game of a mall. type says how it opens (web page, QR game or another app); game_laucher 1
 * marks the game that a push or a notification starts directly.
 */
public class OneGame {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("game_icon")
    @Expose
    private String game_icon;

    @SerializedName("photos")
    @Expose
    private List<String> photos;

    @SerializedName("source_url")
    @Expose
    private String sourceUrl;

    @SerializedName("type")
    @Expose
    private Integer type;

    @SerializedName("package_name")
    @Expose
    private String package_name;

    @SerializedName("schema")
    @Expose
    private String schema;

    @SerializedName("game_laucher")
    @Expose
    private int game_laucher;

    public String getName() {
        return name;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public Integer getType() {
        return type;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getSchema() {
        return schema;
    }

    public int getGame_laucher() {
        return game_laucher;
    }
}
