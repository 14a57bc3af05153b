/*
 * Holds the "data" payload of an introduction response: a list of items and a "time" value, both
 * filled by Gson from the JSON keys.
 */
package com.brivevex.app.ui.feature.tabhome.introduction.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntroductionDataObj {

    /**
     * Stays null when the JSON has no "list" key.
     */
    @SerializedName("list")
    @Expose
    private List<IntroductionObj> introductionObjList = null;
    /**
     * Stays null when the JSON has no "time" key.
     */
    @SerializedName("time")
    @Expose
    private Integer time;

    public List<IntroductionObj> getIntroductionObjList() {
        return introductionObjList;
    }

    public void setIntroductionObjList(List<IntroductionObj> introductionObjList) {
        this.introductionObjList = introductionObjList;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

}
