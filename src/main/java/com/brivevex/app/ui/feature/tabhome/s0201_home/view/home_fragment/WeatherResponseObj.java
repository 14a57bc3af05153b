/*
 * Gson model for an API reply whose data key holds weather details, alongside the fields ApiObj
 * contributes.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.home_fragment;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherResponseObj extends ApiObj {
    @Expose
    @SerializedName("data")
    public WeatherData weatherData;
}
