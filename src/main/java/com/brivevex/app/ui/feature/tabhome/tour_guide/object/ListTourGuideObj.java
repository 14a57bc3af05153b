package com.brivevex.app.ui.feature.tabhome.tour_guide.object;

import ef.a_2;
import ef.c_2;

import java.util.List;

/**
 * Holds the "list" entry of a tour guide response. The list is null until it is set.
 */
public class ListTourGuideObj {
    @c_2("list")
    @a_2
    private List<TourGuideObj> tourGuideObjList = null;

    public List<TourGuideObj> getTourGuideObjList() {
        return tourGuideObjList;
    }

    public void setTourGuideObjList(List<TourGuideObj> tourGuideObjList) {
        this.tourGuideObjList = tourGuideObjList;
    }
}
