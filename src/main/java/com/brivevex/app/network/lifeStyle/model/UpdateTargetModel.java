/*
 * Carries a new health target to the server. Its fields are fixed by the constructor and there are
 * no getters.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST targets.
 */
public class UpdateTargetModel {
    @SerializedName("weight")
    @Expose
    private float weight;
    /**
     * A float here, while TargetModel reads height as an int.
     */
    @SerializedName("height")
    @Expose
    private float height;
    @SerializedName("step_per_day")
    @Expose
    private int step_per_day;
    @SerializedName("bmi")
    @Expose
    private float bmi;

    /**
     * The argument order is weight, height, steps, then bmi, with two floats first; swapping the
     * float arguments would still compile.
     */
    public UpdateTargetModel(float weight, float height, int step_per_day, float bmi) {
        this.weight = weight;
        this.height = height;
        this.step_per_day = step_per_day;
        this.bmi = bmi;
    }
}
