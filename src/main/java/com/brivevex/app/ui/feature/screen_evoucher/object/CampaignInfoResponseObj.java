/*
 * Wraps a response whose data key holds a single CampaignInfo.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignInfoResponseObj extends ApiObj {

    @Expose
    @SerializedName("data")
    private CampaignInfo data;

    /**
     * Null if the data key is missing or null.
     */
    public CampaignInfo getData() {
        return data;
    }

    public void setData(CampaignInfo data) {
        this.data = data;
    }
}
