package com.brivevex.app.ui.feature.tabhome.tour_guide.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Response envelope for one tour guide entry. The entry sits under "data", and getData returns
 * null until it is set.
 */
public class TourGuideDetailResponseObj extends ApiObj {

    @c_2("data")
    @a_2
    private TourGuideDetailObj data;

    public TourGuideDetailObj getData() {
        return data;
    }

    public void setData(TourGuideDetailObj data) {
        this.data = data;
    }
}
