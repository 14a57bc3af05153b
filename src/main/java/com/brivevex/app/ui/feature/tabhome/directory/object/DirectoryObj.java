/*
 * Gson model of the directory payload that DirectoryResponseAPIObject carries under "data": lists
 * of categories, banners, promotions and games, plus a few counters and an icon string, each with
 * a getter and setter. Nothing here validates or copies; getters hand back the parsed lists
 * themselves, so a change made through one is seen by every holder of this object.
 */
package com.brivevex.app.ui.feature.tabhome.directory.object;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectoryObj extends ApiObj {

    /**
     * The lists start as null and stay null when the key is missing from the JSON, so callers must
     * check before iterating.
     */
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    @SerializedName("banners")
    @Expose
    private List<Banner> banners = null;

    @SerializedName("promotions")
    @Expose
    private List<PromotionObj> promotions = null;

    @SerializedName("game_total")
    @Expose
    private Integer gameTotal;

    @SerializedName("time")
    @Expose
    private Integer time;

    /**
     * Primitive int, unlike the boxed counters above it: a missing key reads as 0, and the field
     * is public as well as reachable through its accessors.
     */
    @SerializedName("unread_notification_count")
    @Expose
    public int unreadNotificationCount;

    /**
     * The snake-case field and accessor names mirror the JSON keys game_icon and game_list.
     */
    @SerializedName("game_icon")
    @Expose
    private String game_icon;

    @SerializedName("game_list")
    @Expose
    private List<OneGame> game_list;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<PromotionObj> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionObj> promotions) {
        this.promotions = promotions;
    }

    public Integer getGameTotal() {
        return gameTotal;
    }

    public void setGameTotal(Integer gameTotal) {
        this.gameTotal = gameTotal;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setUnreadNotificationCount(int unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }

    public int getUnreadNotificationCount() {
        return unreadNotificationCount;
    }


    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public List<OneGame> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<OneGame> game_list) {
        this.game_list = game_list;
    }
}
