/*
 * A response envelope whose data field, read from the JSON key "data", holds a DataArrayResponse
 * of D on top of BaseApiModel's fields.
 */
package com.brivevex.app.network.longbien.base;

import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.brivevex.app.network.lifeStyle.base.DataArrayResponse;

import com.google.gson.annotations.SerializedName;

public class BaseArrayLBModel<D> extends BaseApiModel {

    @SerializedName("data")
    private DataArrayResponse<D> data;

    public DataArrayResponse<D> getData() {
        return data;
    }
}
