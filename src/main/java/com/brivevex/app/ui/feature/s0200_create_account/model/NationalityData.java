/*
 * Gson model for one nationality entry, mapping the JSON keys id, code, name, created_at and
 * updated_at.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NationalityData {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

    /**
     * Getters exist only for code, id and name; the two timestamps are read through the public
     * fields.
     */
    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
