package com.brivevex.app.network.longbien.base;

import com.brivevex.app.network.lifeStyle.base.BaseApiModel;

import ef.c_2;

/**
 * Envelope whose "data" field holds a DataArrayResponse of D items, alongside the BaseApiModel
 * fields.
 */
public class BaseArrayLBModel<D> extends BaseApiModel {

    @c_2("data")
    private DataArrayResponse<D> data;

    public DataArrayResponse<D> getData() {
        return data;
    }
}
