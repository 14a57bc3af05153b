/*
 * Gson model for one mall in the mall list, mapped from the JSON key named in each
 * @SerializedName, plus a checked flag that a selection list can toggle. Instances come from
 * parsing MallApiObj responses or from the three-argument constructor, which fills only the names
 * and the flag.
 */
package com.brivevex.app.ui.feature.screen_select_location.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MallData {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("name_en")
    public String nameEn;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("lostfound_email")
    public String lostfound_email;
    @Expose
    @SerializedName("web_url")
    public String web_url;
    @Expose
    @SerializedName("logo")
    public String logo;
    /**
     * Coordinates arrive as strings, so they must be parsed before any numeric use.
     */
    @Expose
    @SerializedName("longitude")
    public String longitude;
    @Expose
    @SerializedName("latitude")
    public String latitude;
    @Expose
    @SerializedName("has_launched_ec")
    public int has_launched_ec;
    /**
     * Boxed, so a missing key leaves it null rather than 0, unlike has_launched_ec and
     * is_apply_point.
     */
    @Expose
    @SerializedName("is_ecommerce")
    public Integer is_ecommerce;
    @Expose
    @SerializedName("is_join_waon")
    public Integer isJoinWaon;
    @Expose
    @SerializedName("is_apply_point")
    public int is_apply_point;
    @Expose
    @SerializedName("created_at")
    public String created_at;
    @Expose
    @SerializedName("updated_at")
    public String updated_at;

    private boolean isChecked;

    /**
     * Builds an entry for local display: only name, nameEn and the flag are set, so id and the
     * other int fields read 0 and every other field is null.
     */
    public MallData(String name, String nameEn, boolean isChecked) {
        this.name = name;
        this.nameEn = nameEn;
        this.isChecked = isChecked;
    }

    public boolean getChecked() {
        return isChecked;
    }

    public void setChecked(boolean b) {
        isChecked = b;
    }

    public String getName(){
        return this.name;
    }

    public String getNameEn(){
        return this.nameEn;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
