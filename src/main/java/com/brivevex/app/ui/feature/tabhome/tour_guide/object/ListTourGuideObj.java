/*
 * Gson model for the data object of a tour guide list response, holding the entries found under
 * its list key.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListTourGuideObj {
    /**
     * Stays null when the key is absent from the JSON.
     */
    @SerializedName("list")
    @Expose
    private List<TourGuideObj> tourGuideObjList = null;

    public List<TourGuideObj> getTourGuideObjList() {
        return tourGuideObjList;
    }

    public void setTourGuideObjList(List<TourGuideObj> tourGuideObjList) {
        this.tourGuideObjList = tourGuideObjList;
    }
}
