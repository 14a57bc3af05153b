package com.brivevex.app.ui.feature.tabhome.tour_guide.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Response envelope for a tour guide list. getData returns null until the "data" entry is set.
 */
public class TourGuideResponseObj extends ApiObj {

    @c_2("data")
    @a_2
    private ListTourGuideObj data = null;

    public ListTourGuideObj getData() {
        return data;
    }

    public void setData(ListTourGuideObj data) {
        this.data = data;
    }
}
