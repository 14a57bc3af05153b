/*
 * Response envelope for a single tour guide: the ApiObj fields plus a data object that Gson fills
 * from the data key, read by the detail screen.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.object;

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
