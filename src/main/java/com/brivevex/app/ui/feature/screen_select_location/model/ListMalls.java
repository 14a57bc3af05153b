/*
 * Wraps the JSON "list" array of MallData entries; MallApiObj carries it under "data".
 */
package com.brivevex.app.ui.feature.screen_select_location.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListMalls {
    @Expose
    @SerializedName("list")
    public List<MallData> dataList;
}
