/*
 * Wraps the value found under the JSON key list. Gson needs a TypeToken carrying the full
 * DataList<T> type to build T.
 */
package com.brivevex.app.network.longbien.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataList<T> {
    @Expose
    @SerializedName("list")
    private T list;

    public T getDataList() {
        return list;
    }

    public void setDataList(T list) {
        this.list = list;
    }
}
