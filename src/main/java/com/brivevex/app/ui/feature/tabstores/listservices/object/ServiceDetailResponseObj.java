/*
 * Gson envelope that adds the "data" object, parsed as ServiceDetailObj, to the fields inherited
 * from ApiObj; ServiceDetailPresenter passes it to the detail screen.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceDetailResponseObj extends ApiObj {

    @SerializedName("data")
    @Expose
    public ServiceDetailObj data;

    public ServiceDetailObj getData() {
        return data;
    }

    public void setData(ServiceDetailObj data) {
        this.data = data;
    }
}
