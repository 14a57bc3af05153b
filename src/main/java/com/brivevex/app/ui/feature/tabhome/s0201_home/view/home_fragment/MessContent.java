/*
 * Gson model holding one text value read from the JSON key content.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.home_fragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessContent {
    @SerializedName("content")
    @Expose
    public String content;
}
