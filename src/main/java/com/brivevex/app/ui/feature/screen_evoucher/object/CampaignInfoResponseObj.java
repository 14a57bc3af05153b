package com.brivevex.app.ui.feature.screen_evoucher.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

public class CampaignInfoResponseObj extends ApiObj {

    @a_2
    @c_2("data")
    private CampaignInfo data;

    /**
     * Returns the stored campaign info as it is. This is null if nothing has been set.
     */
    public CampaignInfo getData() {
        return data;
    }

    public void setData(CampaignInfo data) {
        this.data = data;
    }
}
