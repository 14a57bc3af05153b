/*
 * Gson model for one mall's details: identity, contact and privacy-policy texts with _en variants,
 * feature flags, and four nested lists. The config list holds ConfigMallObj entries, while
 * button_floatings, toolkits and taskbars all map to ToolkitConfigObj, so the same getters,
 * thumbnail resolution and parceling apply to every item in those three lists.
 */
package com.brivevex.app.ui.feature.screen_select_location.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallDetailObj {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("privacy_policy")
    public String privacyPolicy;
    @Expose
    @SerializedName("privacy_policy_en")
    public String privacyPolicyEn;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("logo")
    public String logo;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("name_en")
    public String nameEn;
    @Expose
    @SerializedName("is_ecommerce")
    public Integer is_ecommerce;
    /**
     * Primitive here, so a missing key reads 0, whereas MallData keeps the same key as a nullable
     * Integer.
     */
    @Expose
    @SerializedName("is_join_waon")
    public int isJoinWaon;
    @Expose
    @SerializedName("has_launched_ec")
    public int has_launched_ec;
    @Expose
    @SerializedName("web_url")
    public String webUrl;
    @Expose
    @SerializedName("config")
    public List<ConfigMallObj> config;
    @Expose
    @SerializedName("button_floatings")
    public List<ToolkitConfigObj> buttonFloating;
    @Expose
    @SerializedName("toolkits")
    public List<ToolkitConfigObj> toolkitConfig;
    @Expose
    @SerializedName("taskbars")
    public List<ToolkitConfigObj> taskbars;
}
