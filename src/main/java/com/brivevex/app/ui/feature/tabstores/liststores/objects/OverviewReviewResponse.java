package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rating overview of one store (api/lifestyles/fanclub/rating): the average rating, the number of
 * reviews and how many reviews gave each star count from 1 to 5.
 */
public class OverviewReviewResponse {

    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("1")
    @Expose
    private int _1;
    @SerializedName("2")
    @Expose
    private int _2;
    @SerializedName("3")
    @Expose
    private int _3;
    @SerializedName("4")
    @Expose
    private int _4;
    @SerializedName("5")
    @Expose
    private int _5;

    public float getRating() {
        return rating;
    }

    public int getTotal() {
        return total;
    }

    public int get_1() {
        return _1;
    }

    public int get_2() {
        return _2;
    }

    public int get_3() {
        return _3;
    }

    public int get_4() {
        return _4;
    }

    public int get_5() {
        return _5;
    }
}
