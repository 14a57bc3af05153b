/*
 * Wraps the introduction payload under the "data" key, on top of the common fields that ApiObj
 * adds to the response.
 */
package com.brivevex.app.ui.feature.tabhome.introduction.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntroductionResponseObj extends ApiObj {

    /**
     * Stays null when the response has no "data" key, and the presenter checks for that.
     */
    @SerializedName("data")
    @Expose
    private IntroductionDataObj introductionDataObj = null;

    public IntroductionDataObj getIntroductionDataObj() {
        return introductionDataObj;
    }

    public void setIntroductionDataObj(IntroductionDataObj introductionDataObj) {
        this.introductionDataObj = introductionDataObj;
    }

}
