/*
 * Gson model of one promotion list item; keys come from @SerializedName, and missing strings stay
 * null.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One promotion of a mall promotion list.
 */
public class PromotionObj {
    /**
     * A primitive int, so a missing id reads as 0, unlike the boxed id in PromotionDetailObj.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("thumb")
    @Expose
    private String thumb;

    @SerializedName("excerpt")
    @Expose
    private String excerpt;

    /**
     * Both dates stay strings exactly as they were sent; nothing here parses them or checks their
     * order.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
