package com.brivevex.app.network.redeem.base;

import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.google.gson.annotations.SerializedName;

/** A loyalty-server answer whose "data" is one object. */
public class BaseObjectPointSystemModel<T> extends BaseApiModel {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
