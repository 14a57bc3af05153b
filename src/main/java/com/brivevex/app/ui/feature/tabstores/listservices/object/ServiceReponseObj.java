/*
 * Gson envelope for the service list call: the "data" object becomes a ListServiceObj beside
 * ApiObj's inherited fields, and stays null if the key is absent.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceReponseObj extends ApiObj {
    @SerializedName("data")
    @Expose
    private ListServiceObj data = null;

    public ListServiceObj getData() {
        return data;
    }

    public void setData(ListServiceObj data) {
        this.data = data;
    }


}
