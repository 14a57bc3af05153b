/*
 * Gson model of a coin reward tied to a target, holding its point value, exchange window and an
 * under-age flag.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coin {

    @SerializedName("max_exchange_days")
    @Expose
    private Integer maxExchangeDays;

    @SerializedName("point")
    @Expose
    private Integer point;

    @SerializedName("target_id")
    @Expose
    private Integer targetId;

    /**
     * Read from "is_underaged" as an Integer, not a boolean, so callers compare against numbers
     * and must allow null.
     */
    @SerializedName("is_underaged")
    @Expose
    private Integer underaged;

    private String title;

    public Integer getMaxExchangeDays() {
        return maxExchangeDays;
    }

    public Integer getPoint() {
        return point;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUnderaged() {
        return underaged;
    }

    public void setMaxExchangeDays(Integer maxExchangeDays) {
        this.maxExchangeDays = maxExchangeDays;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnderaged(Integer underaged) {
        this.underaged = underaged;
    }

}
