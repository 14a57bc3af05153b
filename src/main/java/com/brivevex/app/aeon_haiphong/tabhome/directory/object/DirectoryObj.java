/*
 * Gson model for a directory payload: categories, banners, promotions, a time value, game data and
 * an unread notification count. Each field maps from the JSON key in its @SerializedName and is
 * read or replaced through plain getters and setters.
 */
package com.brivevex.app.aeon_haiphong.tabhome.directory.object;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectoryObj extends ApiObj {
    /**
     * Starts as null and stays null when the key is absent, so callers must check before
     * iterating; the same holds for banners and promotions.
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
    /**
     * Boxed, so a missing key leaves null, and unboxing it into an int would throw; gameTotal
     * behaves the same way.
     */
    @SerializedName("time")
    @Expose
    private Integer time;
    @SerializedName("game_total")
    @Expose
    private Integer gameTotal;
    /**
     * Primitive and public, so a missing key yields 0 rather than null.
     */
    @SerializedName("unread_notification_count")
    @Expose
    public int unreadNotificationCount;
    @SerializedName("game_icon")
    @Expose
    private String game_icon;
    /**
     * Has no initializer, so it is null until Gson finds the key.
     */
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

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getGameTotal() {
        return gameTotal;
    }

    public void setGameTotal(Integer gameTotal) {
        this.gameTotal = gameTotal;
    }

    public int getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setUnreadNotificationCount(int unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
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
