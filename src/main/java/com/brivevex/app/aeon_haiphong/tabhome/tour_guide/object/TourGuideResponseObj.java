/*
 * Gson response model built on ApiObj whose "data" key holds the tour guide list;
 * TourGuidePresenter hands getData() to the view.
 */
package com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TourGuideResponseObj extends ApiObj {

    @SerializedName("data")
    @Expose
    private ListTourGuideObj data = null;

    public ListTourGuideObj getData() {
        return data;
    }

    public void setData(ListTourGuideObj data) {
        this.data = data;
    }

}
