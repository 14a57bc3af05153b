/*
 * Carries a new BMI entry to the server, built once through its constructor and never changed.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST bmi-histories.
 */
public class BmiModel {
    @SerializedName("weight")
    @Expose
    private float weight;
    @SerializedName("height")
    @Expose
    private float height;
    @SerializedName("score")
    @Expose
    private float score;

    /**
     * Stores the three values as given; nothing checks that score fits weight and height.
     */
    public BmiModel(float weight, float height, float score) {
        this.weight = weight;
        this.height = height;
        this.score = score;
    }
}
