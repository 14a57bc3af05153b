/*
 * Gson-mapped response wrapper whose "data" JSON key holds an AllSchedule; getData returns null
 * when the key is absent.
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.SerializedName;

public class AllScheduleResponse extends ApiObj {
    @SerializedName("data")
    private AllSchedule data;

    public AllSchedule getData() {
        return data;
    }

    public void setData(AllSchedule data) {
        this.data = data;
    }
}
