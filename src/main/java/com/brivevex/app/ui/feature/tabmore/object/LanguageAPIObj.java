/*
 * Gson model for the language-change reply, mapping the "data" member onto a LanguageObj.
 */
package com.brivevex.app.ui.feature.tabmore.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageAPIObj extends ApiObj {
    @Expose
    @SerializedName("data")
    public LanguageObj languageObj;
}
