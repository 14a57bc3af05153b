/*
 * Holds a saved BMI record. Gson sets its public fields directly, and the getters read the same
 * fields.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved BMI record; updated_at is "yyyy-MM-dd HH:mm:ss".
 */
public class BmiHistoryRes {
    /**
     * Has no getter, like height, so other code reads it through the public field.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("weight")
    @Expose
    public float weight;
    @SerializedName("height")
    @Expose
    public float height;
    @SerializedName("score")
    @Expose
    public float score;
    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    @SerializedName("updated_at")
    @Expose
    public String updated_at;

    public float getWeight() {
        return weight;
    }

    public float getScore() {
        return score;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
