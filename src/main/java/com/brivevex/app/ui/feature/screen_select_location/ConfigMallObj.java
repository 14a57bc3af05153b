/*
 * Gson model for one entry in a mall detail's "config" array: a key, name and description with
 * their _en variants, a thumb and a status.
 */
package com.brivevex.app.ui.feature.screen_select_location;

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
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("name_en")
    public String nameEn;
    @Expose
    @SerializedName("description_en")
    public String descriptionEn;
    @Expose
    @SerializedName("thumb")
    public String thumb;
    /**
     * A primitive int, so a missing "status" leaves 0.
     */
    @Expose
    @SerializedName("status")
    public int status;
}
