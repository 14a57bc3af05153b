package com.brivevex.app.ui.feature.tabhome.introduction.object;

import ef.a_2;
import ef.c_2;

import java.util.List;

/**
 * Payload of the introduction response: the item list and a time value, both null unless set.
 */
public class IntroductionDataObj {

    @c_2("list")
    @a_2
    private List<IntroductionObj> introductionObjList = null;
    /**
     * Boxed, so a missing value stays null rather than 0.
     */
    @c_2("time")
    @a_2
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
