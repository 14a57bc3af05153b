/*
 * Wraps the "list" array of a mall response's "data" object, one MallData per element.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListMalls {

    @Expose
    @SerializedName("list")
    public List<MallData> dataList;
}
