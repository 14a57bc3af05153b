package com.brivevex.app.ui.feature.tabhome.introduction.object;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Adds the "data" payload to the common ApiObj fields. The payload is null until set.
 */
public class IntroductionResponseObj extends ApiObj {

    @c_2("data")
    @a_2
    private IntroductionDataObj introductionDataObj = null;

    public IntroductionDataObj getIntroductionDataObj() {
        return introductionDataObj;
    }

    public void setIntroductionDataObj(IntroductionDataObj introductionDataObj) {
        this.introductionDataObj = introductionDataObj;
    }

}
