/*
 * Gson model for one mall's detail: contact and display fields, privacy policy text in two
 * variants, and four configuration lists. Three of these lists, toolkits, button_floatings and
 * taskbars, share the ToolkitConfigObj element type, while config holds ConfigMallObj entries.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallDetailObj {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("name_en")
    public String nameEn;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("logo")
    public String logo;
    @Expose
    @SerializedName("web_url")
    public String webUrl;
    @Expose
    @SerializedName("privacy_policy")
    public String privacyPolicy;
    @Expose
    @SerializedName("privacy_policy_en")
    public String privacyPolicyEn;
    @Expose
    @SerializedName("toolkits")
    public List<ToolkitConfigObj> toolkitConfig;
    /**
     * Uses the same element type as toolkitConfig but is read from a separate JSON key.
     */
    @Expose
    @SerializedName("button_floatings")
    public List<ToolkitConfigObj> buttonFloating;
    @Expose
    @SerializedName("taskbars")
    public List<ToolkitConfigObj> taskbars;
    @Expose
    @SerializedName("config")
    public List<ConfigMallObj> config;
}
