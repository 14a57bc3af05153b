/*
 * Generic response wrapper that adds a "data" key, read into a DataArrayResponse of D, to the
 * fields it inherits from BaseApiModel.
 */
package com.brivevex.app.network.lifeStyle.base;

import com.google.gson.annotations.SerializedName;

public class BaseArrayLifeStyleModel<D> extends BaseApiModel {

    @SerializedName("data")
    private DataArrayResponse<D> data;

    public DataArrayResponse<D> getData() {
        return data;
    }

}
