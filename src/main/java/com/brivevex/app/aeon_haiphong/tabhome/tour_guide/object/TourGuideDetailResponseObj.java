/*
 * Gson response model built on ApiObj that adds a "data" object holding one tour guide's detail,
 * left null when that key is absent.
 */
package com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TourGuideDetailResponseObj extends ApiObj {

    @SerializedName("data")
    @Expose
    private TourGuideDetailObj data;

    public TourGuideDetailObj getData() {
        return data;
    }

    public void setData(TourGuideDetailObj data) {
        this.data = data;
    }

}
