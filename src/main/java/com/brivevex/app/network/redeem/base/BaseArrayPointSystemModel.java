package com.brivevex.app.network.redeem.base;

import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.google.gson.annotations.SerializedName;

/** A loyalty-server answer whose "data" is a page of items with its pagination and totals. */
public class BaseArrayPointSystemModel<T> extends BaseApiModel {

    @SerializedName("data")
    private DataArrayPointSystemResponse<T> data;

    public DataArrayPointSystemResponse<T> getData() {
        return data;
    }
}
