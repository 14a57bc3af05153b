/*
 * Gson response model whose "data" object parses into ListMalls, beside fields inherited from
 * ApiObj.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MallApiObj extends ApiObj {
    @Expose
    @SerializedName("data")
    public ListMalls listMalls;
}
