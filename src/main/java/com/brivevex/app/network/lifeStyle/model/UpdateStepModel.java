/*
 * Carries the day's steps and calories to the server, set once through the constructor.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST step-histories: today's steps and calories.
 */
public class UpdateStepModel {
    @SerializedName("steps")
    @Expose
    private int steps;
    @SerializedName("calories")
    @Expose
    private int calories;

    /**
     * Stores both values as given, with no range checks.
     */
    public UpdateStepModel(int steps, int calories) {
        this.steps = steps;
        this.calories = calories;
    }
}
