/*
 * Gson model whose "list" array is read into tour guide items; the list stays null when the
 * response has no such key.
 */
package com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListTourGuideObj {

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
