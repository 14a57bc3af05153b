/*
 * Extends Challenge with a list type and a numeric status taken from the "list_type" and "status"
 * keys.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotItem extends Challenge {

    @SerializedName("list_type")
    @Expose
    private Integer listType;

    /**
     * Held as an Integer here, while the "status" key in ChallengeTarget is read as a String.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public Integer getListType() {
        return listType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setListType(Integer listType) {
        this.listType = listType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
