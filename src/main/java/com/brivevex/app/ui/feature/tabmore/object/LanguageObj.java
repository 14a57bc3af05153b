/*
 * Gson model of the "lang" value inside the language-change reply.
 */
package com.brivevex.app.ui.feature.tabmore.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageObj {
    @Expose
    @SerializedName("lang")
    public String lang;
}
