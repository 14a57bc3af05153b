package com.brivevex.app.network.lifeStyle.base;

import com.google.gson.annotations.SerializedName;
/** A lifestyle-server answer whose "data" is one object. */
public class BaseObjectLifeStyleModel<T> extends BaseApiModel {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
