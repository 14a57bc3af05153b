package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's health target: weight (kg), height (cm), BMI and steps per day.
 */
public class TargetModel {
    @SerializedName("weight")
    @Expose
    public float weight;
    @SerializedName("height")
    @Expose
    public int height;
    @SerializedName("bmi")
    @Expose
    public float bmi;
    @SerializedName("step_per_day")
    @Expose
    public int step_per_day;

    public float getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }

    public int getStep_per_day() {
        return step_per_day;
    }
}
