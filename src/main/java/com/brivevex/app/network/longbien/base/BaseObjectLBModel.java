package com.brivevex.app.network.longbien.base;

import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.google.gson.annotations.SerializedName;

/** A parking/ticket-server answer whose "data" is one object. */
public class BaseObjectLBModel<T> extends BaseApiModel {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
