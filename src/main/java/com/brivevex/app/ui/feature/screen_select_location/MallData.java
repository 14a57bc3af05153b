/*
 * Describes one mall, either parsed by Gson from a mall list element or built locally through the
 * constructor. The annotated fields mirror the JSON keys. isChecked has no annotation and is
 * changed through the constructor or setChecked.
 */
package com.brivevex.app.ui.feature.screen_select_location;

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
    /**
     * Coordinates arrive as strings and must be parsed before any numeric use.
     */
    @Expose
    @SerializedName("latitude")
    public String latitude;
    @Expose
    @SerializedName("longitude")
    public String longitude;
    @Expose
    @SerializedName("web_url")
    public String web_url;
    @Expose
    @SerializedName("logo")
    public String logo;
    /**
     * Kept as the raw int from JSON, with no conversion to boolean here.
     */
    @Expose
    @SerializedName("is_apply_point")
    public int is_apply_point;
    @Expose
    @SerializedName("lostfound_email")
    public String lostfound_email;
    @Expose
    @SerializedName("created_at")
    public String created_at;
    @Expose
    @SerializedName("updated_at")
    public String updated_at;
    private boolean isChecked;

    /**
     * Sets only the two names and the flag, leaving id, address and every other Gson field at 0 or
     * null.
     */
    public MallData(String nameVi, String nameEn, boolean isChecked) {
        this.name = nameVi;
        this.nameEn = nameEn;
        this.isChecked = isChecked;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    /**
     * Returns the selection flag set by the constructor or setChecked.
     */
    public boolean getChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
