/*
 * Gson response model whose "data" object parses into a MallDetailObj, beside fields inherited
 * from ApiObj.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MallDetailApiObj extends ApiObj {

    @Expose
    @SerializedName("data")
    public MallDetailObj mallDetailObj;

}
