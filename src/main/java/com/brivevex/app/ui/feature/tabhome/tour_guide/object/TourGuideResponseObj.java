/*
 * Response envelope for a tour guide list page: the ApiObj fields plus the data object holding the
 * list, used by both list requests.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.object;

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
