/*
 * Gson fills the step count from "steps"; the field has no getter.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Today's stored steps.
 */
public class StepTodayModel {
    @SerializedName("steps")
    @Expose
    private int steps;
}
