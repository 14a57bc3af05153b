/*
 * Gson model for one mall configuration entry: a key, a name and a description each with an _en
 * variant, an integer status that reads 0 when absent, and a thumbnail string. MallDetailObj holds
 * these in its config list.
 */
package com.brivevex.app.ui.feature.screen_select_location.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigMallObj {
    @Expose
    @SerializedName("key")
    public String key;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("name_en")
    public String nameEn;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("description_en")
    public String descriptionEn;
    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("thumb")
    public String thumb;
}
